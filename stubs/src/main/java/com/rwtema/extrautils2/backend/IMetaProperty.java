// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.IMetaProperty (plain replacement, see README).
package com.rwtema.extrautils2.backend;

import com.google.common.base.Optional;

import java.util.Collection;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * A property that is not stored in metadata or the item: the block fills it in getActualState from
 * the world (calculateValue); elsewhere it holds getDefaultValue().
 */
public interface IMetaProperty<T extends Comparable<T>> extends IProperty<T> {
    T calculateValue(IBlockAccess world, BlockPos pos, IBlockState state);

    T getDefaultValue();

    /** An IMetaProperty over a plain property (compared by identity). */
    abstract class Wrap<T extends Comparable<T>> implements IMetaProperty<T> {
        private final IProperty<T> parent;
        private final T defaultValue;

        public Wrap(IProperty<T> parent, T defaultValue) {
            this.parent = parent;
            this.defaultValue = defaultValue;
        }

        @Override public T getDefaultValue() { return defaultValue; }
        @Override public String func_177701_a() { return parent.func_177701_a(); }
        @Override public Collection<T> func_177700_c() { return parent.func_177700_c(); }
        @Override public Class<T> func_177699_b() { return parent.func_177699_b(); }
        @Override public Optional<T> func_185929_b(String value) { return parent.func_185929_b(value); }
        @Override public String func_177702_a(T value) { return parent.func_177702_a(value); }
        @Override public String toString() { return "IMetaProperty{" + func_177701_a() + "}"; }
    }
}
