// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyBool (plain replacement, see README).
package net.minecraft.block.properties;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class PropertyBool extends PropertyHelper<Boolean> {
    private final ImmutableSet<Boolean> values = ImmutableSet.of(true, false);

    protected PropertyBool(String name) { super(name, Boolean.class); }

    public static PropertyBool func_177716_a(String name) { return new PropertyBool(name); }

    @Override public Collection<Boolean> func_177700_c() { return values; }

    @Override
    public Optional<Boolean> func_185929_b(String v) {
        return "true".equals(v) ? Optional.of(true) : "false".equals(v) ? Optional.of(false) : Optional.<Boolean>absent();
    }

    @Override public String func_177702_a(Boolean v) { return v.toString(); }
}
