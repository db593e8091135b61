// Stand-in for Forge 1.12.2's net.minecraftforge.common.util.INBTSerializable (plain replacement, see README).
package net.minecraftforge.common.util;

import net.minecraft.nbt.NBTBase;

public interface INBTSerializable<T extends NBTBase> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
