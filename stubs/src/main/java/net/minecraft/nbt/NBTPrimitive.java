// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTPrimitive (plain replacement, see README).
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    public abstract long func_150291_c();
    public abstract int func_150287_d();
    public abstract short func_150289_e();
    public abstract byte func_150290_f();
    public abstract double func_150286_g();
    public abstract float func_150288_h();
    protected abstract Number value();

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && value().equals(((NBTPrimitive) o).value());
    }

    @Override
    public int hashCode() { return value().hashCode() ^ func_74732_a(); }

    /**
     * Prints the bare number; vanilla adds a type suffix, such as 1b or 2.0d.
     */
    @Override
    public String toString() { return String.valueOf(value()); }
}
