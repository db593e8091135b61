// Stand-in for Rustic's rustic.common.crafting.ICrushingTubRecipe (plain replacement, see README).
package rustic.common.crafting;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface ICrushingTubRecipe {
    ItemStack getInput();

    boolean matches(ItemStack stack);

    FluidStack getResult();

    ItemStack getByproduct();
}
