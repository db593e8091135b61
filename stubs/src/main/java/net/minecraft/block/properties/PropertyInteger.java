// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyInteger (plain replacement, see README).
package net.minecraft.block.properties;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class PropertyInteger extends PropertyHelper<Integer> {
    private final ImmutableSet<Integer> values;

    protected PropertyInteger(String name, int min, int max) {
        super(name, Integer.class);
        // Minecraft checks the same bounds but gives separate messages for a negative min and for
        // a max not above min.
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range " + min + ".." + max + " for " + name);
        ImmutableSet.Builder<Integer> b = ImmutableSet.builder();
        for (int i = min; i <= max; i++) b.add(i);
        values = b.build();
    }

    public static PropertyInteger func_177719_a(String name, int min, int max) { return new PropertyInteger(name, min, max); }

    @Override public Collection<Integer> func_177700_c() { return values; }

    @Override
    public Optional<Integer> func_185929_b(String v) {
        try {
            Integer i = Integer.valueOf(v);
            return values.contains(i) ? Optional.of(i) : Optional.<Integer>absent();
        } catch (NumberFormatException e) {
            return Optional.absent();
        }
    }

    @Override public String func_177702_a(Integer v) { return v.toString(); }
}
