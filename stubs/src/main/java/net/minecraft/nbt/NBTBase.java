// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTBase (plain replacement, see README).
package net.minecraft.nbt;

/** Ids: 0 end, 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string, 9 list, 10 compound, 11 int[]. */
public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    public boolean func_82582_d() { return false; }

    /** Text content for strings; the tag's toString otherwise. */
    public String func_150285_a_() { return toString(); }

    @Override
    public abstract boolean equals(Object o);

    @Override
    public abstract int hashCode();
}
