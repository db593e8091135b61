// Stand-in for Rustic's rustic.common.crafting.CrushingTubRecipe (plain replacement, see README).
package rustic.common.crafting;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.oredict.OreDictionary;

/** Crushing {@code input} gives the fluid {@code result} and the item {@code byproduct} (may be empty). */
public class CrushingTubRecipe implements ICrushingTubRecipe {
    private final FluidStack result;
    private final ItemStack input;
    private final ItemStack byproduct;

    public CrushingTubRecipe(FluidStack result, ItemStack input, ItemStack byproduct) {
        this.result = result;
        this.input = input;
        this.byproduct = byproduct;
    }

    public CrushingTubRecipe(FluidStack result, ItemStack input) {
        this(result, input, ItemStack.field_190927_a);
    }

    @Override
    public ItemStack getInput() {
        return input;
    }

    /** Same item, same metadata (the recipe's wildcard matches any), at least the recipe's count (chosen). */
    @Override
    public boolean matches(ItemStack stack) {
        if (stack == null || stack.func_190926_b() || input.func_190926_b()) return false;
        if (stack.func_77973_b() != input.func_77973_b()) return false;
        int meta = input.func_77960_j();
        return (meta == OreDictionary.WILDCARD_VALUE || meta == stack.func_77960_j())
                && stack.func_190916_E() >= input.func_190916_E();
    }

    @Override
    public FluidStack getResult() {
        return result;
    }

    @Override
    public ItemStack getByproduct() {
        return byproduct;
    }
}
