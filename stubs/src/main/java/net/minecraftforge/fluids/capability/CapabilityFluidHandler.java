// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.capability.CapabilityFluidHandler (plain replacement, see README).
package net.minecraftforge.fluids.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidTank;

/** FLUID_HANDLER_CAPABILITY saves a FluidTank as its fluid (or Empty) plus Capacity. */
public class CapabilityFluidHandler {
    public static final Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = new Capability<>("net.minecraftforge.fluids.capability.IFluidHandler",
            new Capability.IStorage<IFluidHandler>() {
                @Override
                public NBTBase writeNBT(Capability<IFluidHandler> capability, IFluidHandler instance, EnumFacing side) {
                    // Saving also needs a FluidTank here; Forge's default storage saves any
                    // IFluidTank and requires a FluidTank only when reading.
                    FluidTank tank = asTank(instance);
                    NBTTagCompound nbt = new NBTTagCompound();
                    tank.writeToNBT(nbt);
                    nbt.func_74768_a("Capacity", tank.getCapacity());
                    return nbt;
                }

                @Override
                public void readNBT(Capability<IFluidHandler> capability, IFluidHandler instance, EnumFacing side, NBTBase base) {
                    FluidTank tank = asTank(instance);
                    NBTTagCompound nbt = (NBTTagCompound) base;
                    tank.setCapacity(nbt.func_74762_e("Capacity"));
                    tank.readFromNBT(nbt);
                }
            }, () -> new FluidTank(1000));

    private static FluidTank asTank(IFluidHandler instance) {
        if (!(instance instanceof FluidTank)) throw new RuntimeException("IFluidHandler instance is not a FluidTank");
        return (FluidTank) instance;
    }

}
