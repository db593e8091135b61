// Stand-in for Forge 1.12.2's net.minecraftforge.energy.CapabilityEnergy (plain replacement, see README).
package net.minecraftforge.energy;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

/** ENERGY saves the stored amount as an NBTTagInt; reading sets it back into an EnergyStorage. */
public class CapabilityEnergy {
    public static final Capability<IEnergyStorage> ENERGY = new Capability<>("net.minecraftforge.energy.IEnergyStorage",
            new Capability.IStorage<IEnergyStorage>() {
                @Override
                public NBTBase writeNBT(Capability<IEnergyStorage> capability, IEnergyStorage instance, EnumFacing side) {
                    return new NBTTagInt(instance.getEnergyStored());
                }

                @Override
                public void readNBT(Capability<IEnergyStorage> capability, IEnergyStorage instance, EnumFacing side, NBTBase nbt) {
                    if (!(instance instanceof EnergyStorage))
                        throw new IllegalArgumentException("Can not deserialize to an instance that isn't the default implementation");
                    if (!(nbt instanceof NBTTagInt)) return; // nothing saved: keep the current amount (chosen)
                    EnergyStorage storage = (EnergyStorage) instance;
                    storage.energy = ((NBTTagInt) nbt).func_150287_d(); // not clamped: the capacity may be set after reading
                }
            }, () -> new EnergyStorage(1000));
}
