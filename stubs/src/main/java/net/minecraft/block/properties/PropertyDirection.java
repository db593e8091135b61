// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyDirection (plain replacement, see README).
package net.minecraft.block.properties;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import net.minecraft.util.EnumFacing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
    protected PropertyDirection(String name, Collection<EnumFacing> values) { super(name, EnumFacing.class, values); }

    public static PropertyDirection func_177714_a(String name) { return func_177712_a(name, Predicates.<EnumFacing>alwaysTrue()); }

    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
        List<EnumFacing> l = new ArrayList<>();
        for (EnumFacing f : EnumFacing.values()) if (filter.apply(f)) l.add(f);
        return new PropertyDirection(name, l);
    }

    public static PropertyDirection func_177713_a(String name, Collection<EnumFacing> values) { return new PropertyDirection(name, values); }
}
