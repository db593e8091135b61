// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagList (plain replacement, see README).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Holds tags of one type (the first one appended fixes it; others are refused with a message). */
public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private List<NBTBase> tags = new ArrayList<>();
    private byte tagType = 0;

    public void func_74742_a(NBTBase tag) {
        if (tag.func_74732_a() == 0) {
            // This stub prints to standard error; vanilla reports these refusals through its
            // logger.
            System.err.println("[NBTTagList] cannot add an end tag");
            return;
        }
        if (tagType == 0) tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a()) {
            System.err.println("[NBTTagList] adding mismatching tag types to tag list");
            return;
        }
        tags.add(tag);
    }

    public void func_150304_a(int idx, NBTBase tag) {
        // An end tag, an index out of range or a mismatched type is dropped silently; vanilla logs
        // a warning for each of these.
        if (tag.func_74732_a() == 0 || idx < 0 || idx >= tags.size()) return;
        if (tagType == 0) tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a()) return;
        tags.set(idx, tag);
    }

    public NBTBase func_74744_a(int idx) { return tags.remove(idx); }

    public NBTBase func_179238_g(int idx) { return idx >= 0 && idx < tags.size() ? tags.get(idx) : new NBTTagEnd(); }

    public NBTTagCompound func_150305_b(int idx) {
        NBTBase t = func_179238_g(idx);
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }

    public int func_186858_c(int idx) {
        NBTBase t = func_179238_g(idx);
        return t instanceof NBTTagInt ? ((NBTTagInt) t).func_150287_d() : 0;
    }

    public int[] func_150306_c(int idx) {
        NBTBase t = func_179238_g(idx);
        return t instanceof NBTTagIntArray ? ((NBTTagIntArray) t).func_150302_c() : new int[0];
    }

    public double func_150309_d(int idx) {
        NBTBase t = func_179238_g(idx);
        return t instanceof NBTTagDouble ? ((NBTTagDouble) t).func_150286_g() : 0;
    }

    public float func_150308_e(int idx) {
        NBTBase t = func_179238_g(idx);
        return t instanceof NBTTagFloat ? ((NBTTagFloat) t).func_150288_h() : 0;
    }

    public String func_150307_f(int idx) {
        NBTBase t = func_179238_g(idx);
        return idx < 0 || idx >= tags.size() ? "" : t.func_74732_a() == 8 ? t.func_150285_a_() : t.toString();
    }

    public int func_74745_c() { return tags.size(); }

    public int func_150303_d() { return tagType; }

    @Override public byte func_74732_a() { return 9; }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList c = new NBTTagList();
        c.tagType = tagType;
        for (NBTBase t : tags) c.tags.add(t.func_74737_b());
        return c;
    }

    @Override public boolean func_82582_d() { return tags.isEmpty(); }

    @Override public Iterator<NBTBase> iterator() { return tags.iterator(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && tagType == ((NBTTagList) o).tagType && tags.equals(((NBTTagList) o).tags);
    }

    @Override public int hashCode() { return tags.hashCode() ^ tagType; }

    /**
     * ArrayList.toString puts a space after each comma; vanilla writes [a,b].
     */
    @Override public String toString() { return tags.toString(); }
}
