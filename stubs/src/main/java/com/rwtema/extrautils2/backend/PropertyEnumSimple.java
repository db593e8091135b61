// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.PropertyEnumSimple (plain replacement, see README).
package com.rwtema.extrautils2.backend;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Locale;

import net.minecraft.block.properties.PropertyHelper;

/** A property over every constant of an enum; named after the lower-cased simple class name, values by lower-cased constant name. */
public class PropertyEnumSimple<T extends Enum<T>> extends PropertyHelper<T> {
    private final ImmutableList<T> values;

    public PropertyEnumSimple(Class<T> clazz) {
        super(clazz.getSimpleName().toLowerCase(Locale.ROOT), clazz);
        values = ImmutableList.copyOf(clazz.getEnumConstants());
    }

    @Override
    public Collection<T> func_177700_c() {
        return values;
    }

    @Override
    public Optional<T> func_185929_b(String value) {
        for (T t : values) if (func_177702_a(t).equals(value)) return Optional.of(t);
        return Optional.absent();
    }

    @Override
    public String func_177702_a(T value) {
        return value.name().toLowerCase(Locale.ROOT);
    }
}
