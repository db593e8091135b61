// Stand-in for Rustic's rustic.common.crafting.EvaporatingBasinRecipe (plain replacement, see README).
package rustic.common.crafting;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

/** Evaporating {@code input} (fluid and amount) for {@code time} ticks leaves {@code output}. */
public class EvaporatingBasinRecipe implements IEvaporatingBasinRecipe {
    private final FluidStack input;
    private final ItemStack output;
    private final int time;

    public EvaporatingBasinRecipe(ItemStack output, FluidStack input, int time) {
        this.output = output;
        this.input = input;
        this.time = time;
    }

    @Override
    public Fluid getFluid() {
        return input.getFluid();
    }

    @Override
    public int getAmount() {
        return input.amount;
    }

    @Override
    public FluidStack getInput() {
        return input;
    }

    @Override
    public ItemStack getOutput() {
        return output;
    }

    @Override
    public int getTime() {
        return time;
    }
}
