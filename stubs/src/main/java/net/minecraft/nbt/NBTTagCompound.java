// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagCompound (plain replacement, see README).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Getters of a missing or differently typed key give the type's zero value, as vanilla does. */
public class NBTTagCompound extends NBTBase {
    /**
     * This stub keeps insertion order; vanilla uses a HashMap, so its key order in func_150296_c
     * and toString does not follow insertion.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    public Set<String> func_150296_c() { return tags.keySet(); }
    public int func_186856_d() { return tags.size(); }

    public void func_74782_a(String key, NBTBase value) {
        if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        tags.put(key, value);
    }

    public void func_74774_a(String k, byte v) { tags.put(k, new NBTTagByte(v)); }
    public void func_74777_a(String k, short v) { tags.put(k, new NBTTagShort(v)); }
    public void func_74768_a(String k, int v) { tags.put(k, new NBTTagInt(v)); }
    public void func_74772_a(String k, long v) { tags.put(k, new NBTTagLong(v)); }
    public void func_74776_a(String k, float v) { tags.put(k, new NBTTagFloat(v)); }
    public void func_74780_a(String k, double v) { tags.put(k, new NBTTagDouble(v)); }
    public void func_74778_a(String k, String v) { tags.put(k, new NBTTagString(v)); }
    public void func_74773_a(String k, byte[] v) { tags.put(k, new NBTTagByteArray(v)); }
    public void func_74783_a(String k, int[] v) { tags.put(k, new NBTTagIntArray(v)); }
    public void func_74757_a(String k, boolean v) { func_74774_a(k, (byte) (v ? 1 : 0)); }

    public void func_186854_a(String k, UUID id) {
        func_74772_a(k + "Most", id.getMostSignificantBits());
        func_74772_a(k + "Least", id.getLeastSignificantBits());
    }

    public UUID func_186857_a(String k) { return new UUID(func_74763_f(k + "Most"), func_74763_f(k + "Least")); }

    public boolean func_186855_b(String k) { return func_150297_b(k + "Most", 99) && func_150297_b(k + "Least", 99); }

    public NBTBase func_74781_a(String k) { return tags.get(k); }

    public byte func_150299_b(String k) {
        NBTBase t = tags.get(k);
        return t == null ? 0 : t.func_74732_a();
    }

    public boolean func_74764_b(String k) { return tags.containsKey(k); }

    /** Type 99 matches any number. */
    public boolean func_150297_b(String k, int type) {
        int id = func_150299_b(k);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    private NBTPrimitive num(String k) {
        NBTBase t = tags.get(k);
        return t instanceof NBTPrimitive ? (NBTPrimitive) t : null;
    }

    public byte func_74771_c(String k) { NBTPrimitive p = num(k); return p == null ? 0 : p.func_150290_f(); }
    public short func_74765_d(String k) { NBTPrimitive p = num(k); return p == null ? 0 : p.func_150289_e(); }
    public int func_74762_e(String k) { NBTPrimitive p = num(k); return p == null ? 0 : p.func_150287_d(); }
    public long func_74763_f(String k) { NBTPrimitive p = num(k); return p == null ? 0 : p.func_150291_c(); }
    public float func_74760_g(String k) { NBTPrimitive p = num(k); return p == null ? 0 : p.func_150288_h(); }
    public double func_74769_h(String k) { NBTPrimitive p = num(k); return p == null ? 0 : p.func_150286_g(); }
    public boolean func_74767_n(String k) { return func_74771_c(k) != 0; }

    public String func_74779_i(String k) {
        NBTBase t = tags.get(k);
        return t instanceof NBTTagString ? t.func_150285_a_() : "";
    }

    public byte[] func_74770_j(String k) {
        NBTBase t = tags.get(k);
        return t instanceof NBTTagByteArray ? ((NBTTagByteArray) t).func_150292_c() : new byte[0];
    }

    public int[] func_74759_k(String k) {
        NBTBase t = tags.get(k);
        return t instanceof NBTTagIntArray ? ((NBTTagIntArray) t).func_150302_c() : new int[0];
    }

    /** A missing key gives a new detached compound. */
    public NBTTagCompound func_74775_l(String k) {
        NBTBase t = tags.get(k);
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }

    /** The stored list when its element type is the one asked for (or it is empty); a new list otherwise. */
    public NBTTagList func_150295_c(String k, int type) {
        NBTBase t = tags.get(k);
        if (t instanceof NBTTagList) {
            NBTTagList l = (NBTTagList) t;
            if (l.func_82582_d() || l.func_150303_d() == type) return l;
        }
        return new NBTTagList();
    }

    public void func_82580_o(String k) { tags.remove(k); }

    /** Deep merge: compounds merge, every other tag is copied over. */
    public void func_179237_a(NBTTagCompound other) {
        for (Map.Entry<String, NBTBase> e : other.tags.entrySet()) {
            NBTBase v = e.getValue();
            if (v instanceof NBTTagCompound && tags.get(e.getKey()) instanceof NBTTagCompound)
                ((NBTTagCompound) tags.get(e.getKey())).func_179237_a((NBTTagCompound) v);
            else tags.put(e.getKey(), v.func_74737_b());
        }
    }

    @Override public byte func_74732_a() { return 10; }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound c = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) c.tags.put(e.getKey(), e.getValue().func_74737_b());
        return c;
    }

    @Override public boolean func_82582_d() { return tags.isEmpty(); }

    @Override public boolean equals(Object o) { return o instanceof NBTTagCompound && tags.equals(((NBTTagCompound) o).tags); }

    @Override public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() {
        // Keys are written raw; vanilla quotes and escapes keys that hold characters other than
        // letters, digits and ._+-.
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
