// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.capability.IFluidTankProperties (plain replacement, see README).
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

import javax.annotation.Nullable;

public interface IFluidTankProperties {
    @Nullable
    FluidStack getContents();

    int getCapacity();

    boolean canFill();

    boolean canDrain();

    boolean canFillFluidType(FluidStack fluidStack);

    boolean canDrainFluidType(FluidStack fluidStack);
}
