// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.ICapabilityProvider (plain replacement, see README).
package net.minecraftforge.common.capabilities;

import net.minecraft.util.EnumFacing;

import javax.annotation.Nullable;

public interface ICapabilityProvider {
    boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing);

    @Nullable
    <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing);
}
