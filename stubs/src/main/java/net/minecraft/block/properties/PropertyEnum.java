// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyEnum (plain replacement, see README).
package net.minecraft.block.properties;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableSet;
import net.minecraft.util.IStringSerializable;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
    private final ImmutableSet<T> values;
    private final Map<String, T> byName = new HashMap<>();

    protected PropertyEnum(String name, Class<T> cls, Collection<T> allowed) {
        super(name, cls);
        values = ImmutableSet.copyOf(allowed);
        for (T t : values) {
            if (byName.put(t.func_176610_l(), t) != null)
                throw new IllegalArgumentException("Multiple values have the same name '" + t.func_176610_l() + "'");
        }
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> cls) {
        return new PropertyEnum<T>(name, cls, Arrays.asList(cls.getEnumConstants()));
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177708_a(String name, Class<T> cls, Predicate<T> filter) {
        java.util.List<T> l = new java.util.ArrayList<>();
        for (T t : cls.getEnumConstants()) if (filter.apply(t)) l.add(t);
        return new PropertyEnum<T>(name, cls, l);
    }

    @SafeVarargs
    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177706_a(String name, Class<T> cls, T... values) {
        return new PropertyEnum<T>(name, cls, Arrays.asList(values));
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177707_a(String name, Class<T> cls, Collection<T> values) {
        return new PropertyEnum<T>(name, cls, values);
    }

    @Override public Collection<T> func_177700_c() { return values; }

    @Override public Optional<T> func_185929_b(String v) { return Optional.fromNullable(byName.get(v)); }

    @Override public String func_177702_a(T v) { return v.func_176610_l(); }
}
