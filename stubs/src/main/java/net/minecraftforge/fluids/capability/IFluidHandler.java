// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.capability.IFluidHandler (plain replacement, see README).
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

import javax.annotation.Nullable;

public interface IFluidHandler {
    IFluidTankProperties[] getTankProperties();

    /** Returns the amount (that would be) filled. */
    int fill(FluidStack resource, boolean doFill);

    @Nullable
    FluidStack drain(FluidStack resource, boolean doDrain);

    @Nullable
    FluidStack drain(int maxDrain, boolean doDrain);
}
