// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.FluidStack (plain replacement, see README).
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

import javax.annotation.Nullable;

/** An amount (mB) of a fluid, with optional NBT. Saved as {FluidName, Amount, Tag?}. */
public class FluidStack {
    /**
     * This stub keeps the Fluid itself, while Forge's FluidStack holds a registry delegate and
     * looks the fluid up through it.
     */
    private final Fluid fluid;
    public int amount;
    @Nullable
    public NBTTagCompound tag;

    public FluidStack(Fluid fluid, int amount) {
        // Only null is refused here; Forge also throws for a fluid that is not registered in
        // FluidRegistry.
        if (fluid == null) throw new IllegalArgumentException("Cannot create a FluidStack from a null fluid");
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(Fluid fluid, int amount, @Nullable NBTTagCompound nbt) {
        this(fluid, amount);
        if (nbt != null) tag = nbt.func_74737_b();
    }

    public FluidStack(FluidStack stack, int amount) {
        this(stack.getFluid(), amount, stack.tag);
    }

    /** null when the tag names no registered fluid. */
    @Nullable
    public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt) {
        if (nbt == null) return null;
        Fluid fluid = FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
        if (fluid == null) return null;
        FluidStack stack = new FluidStack(fluid, nbt.func_74762_e("Amount"));
        if (nbt.func_150297_b("Tag", 10)) stack.tag = nbt.func_74775_l("Tag");
        return stack;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.func_74778_a("FluidName", FluidRegistry.getFluidName(fluid));
        nbt.func_74768_a("Amount", amount);
        if (tag != null) nbt.func_74782_a("Tag", tag);
        return nbt;
    }

    public final Fluid getFluid() { return fluid; }

    public String getLocalizedName() { return fluid.getLocalizedName(this); }

    public String getUnlocalizedName() { return fluid.getUnlocalizedName(this); }

    public FluidStack copy() { return new FluidStack(fluid, amount, tag); }

    /** Same fluid and same NBT (amounts ignored). */
    public boolean isFluidEqual(@Nullable FluidStack other) {
        return other != null && fluid == other.fluid && isFluidStackTagEqual(other);
    }

    private boolean isFluidStackTagEqual(FluidStack other) {
        return tag == null ? other.tag == null : tag.equals(other.tag);
    }

    public static boolean areFluidStackTagsEqual(@Nullable FluidStack a, @Nullable FluidStack b) {
        return a == null && b == null || a != null && b != null && a.isFluidStackTagEqual(b);
    }

    /** Equal fluid and at least the other's amount. */
    public boolean containsFluid(@Nullable FluidStack other) {
        return isFluidEqual(other) && amount >= other.amount;
    }

    public boolean isFluidStackIdentical(@Nullable FluidStack other) {
        return isFluidEqual(other) && amount == other.amount;
    }

    /** As in Forge: equality ignores the amount. */
    @Override
    public final boolean equals(Object o) {
        return o instanceof FluidStack && isFluidEqual((FluidStack) o);
    }

    @Override
    public final int hashCode() {
        return 31 * fluid.hashCode() + (tag == null ? 0 : tag.hashCode());
    }

    @Override
    public String toString() {
        return amount + "mB " + fluid.getName();
    }
}
