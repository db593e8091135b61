// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.XUBlockStateCreator (plain replacement, see README).
package com.rwtema.extrautils2.backend;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;

/**
 * The states of an XUBlock. Drop properties travel with the item and make up the metadata (the
 * first drop property is the least significant digit); world properties (the plants' age) live in
 * the world only and start at their first value; meta properties are computed in getActualState
 * and otherwise hold their default value.
 */
public class XUBlockStateCreator extends BlockStateContainer {
    public final XUBlock block;
    public final List<IProperty<?>> dropProperties;
    public final List<IProperty<?>> worldProperties;
    public final List<IMetaProperty<?>> metaProperties;
    private final Map<IBlockState, XUBlockState> wrappers = new IdentityHashMap<>();
    private final List<XUBlockState> metaStates = new ArrayList<>();

    public XUBlockStateCreator(XUBlock block, List<IProperty<?>> dropProperties, List<IProperty<?>> worldProperties, List<IMetaProperty<?>> metaProperties) {
        super(block, all(dropProperties, worldProperties, metaProperties));
        this.block = block;
        this.dropProperties = ImmutableList.copyOf(dropProperties);
        this.worldProperties = ImmutableList.copyOf(worldProperties);
        this.metaProperties = ImmutableList.copyOf(metaProperties);
        for (IBlockState s : func_177619_a()) wrappers.put(s, new XUBlockState(this, s));
        IBlockState start = func_177621_b();
        for (IProperty<?> p : worldProperties) start = withFirst(start, p);
        for (IMetaProperty<?> p : metaProperties) start = withDefault(start, p);
        List<IBlockState> states = Collections.singletonList(start);
        for (IProperty<?> p : dropProperties) {
            List<IBlockState> next = new ArrayList<>();
            for (Comparable<?> v : p.func_177700_c())
                for (IBlockState s : states) next.add(with(s, p, v));
            states = next;
        }
        for (IBlockState s : states) metaStates.add(wrap(s));
    }

    private static IProperty<?>[] all(List<IProperty<?>> drop, List<IProperty<?>> world, List<IMetaProperty<?>> meta) {
        List<IProperty<?>> list = new ArrayList<>(drop);
        list.addAll(world);
        list.addAll(meta);
        return list.toArray(new IProperty<?>[0]);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static IBlockState with(IBlockState state, IProperty p, Comparable value) {
        return state.func_177226_a(p, value);
    }

    private static IBlockState withFirst(IBlockState state, IProperty<?> p) {
        return with(state, p, p.func_177700_c().iterator().next());
    }

    private static IBlockState withDefault(IBlockState state, IMetaProperty<?> p) {
        return with(state, p, p.getDefaultValue());
    }

    /** The XU view of a state of this block. */
    public XUBlockState wrap(IBlockState state) {
        if (state instanceof XUBlockState) return (XUBlockState) state;
        XUBlockState w = wrappers.get(state);
        if (w == null) throw new IllegalArgumentException(state + " is not a state of " + block);
        return w;
    }

    public int getMetaCount() {
        return metaStates.size();
    }

    /** The item state for a meta (meta properties at their default, world properties at their first value); out of range gives meta 0. */
    public XUBlockState getStateFromMeta(int meta) {
        return metaStates.get(meta >= 0 && meta < metaStates.size() ? meta : 0);
    }

    public int getMetaFromState(IBlockState state) {
        int meta = 0, radix = 1;
        for (IProperty<?> p : dropProperties) {
            List<?> values = new ArrayList<>(p.func_177700_c());
            meta += values.indexOf(state.func_177229_b(cast(p))) * radix;
            radix *= values.size();
        }
        return meta;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static IProperty cast(IProperty<?> p) {
        return p;
    }

    public XUBlockState getStateFromItemStack(ItemStack stack) {
        return getStateFromMeta(stack.func_190926_b() ? 0 : stack.func_77960_j());
    }

    public static class Builder {
        private final XUBlock block;
        private final List<IProperty<?>> drop = new ArrayList<>();
        private final List<IProperty<?>> world = new ArrayList<>();
        private final List<IMetaProperty<?>> meta = new ArrayList<>();

        public Builder(XUBlock block) {
            this.block = block;
        }

        public Builder addDropProperties(IProperty<?>... properties) {
            Collections.addAll(drop, properties);
            return this;
        }

        public Builder addWorldProperties(IProperty<?>... properties) {
            Collections.addAll(world, properties);
            return this;
        }

        public <T extends Comparable<T>> Builder addMetaProperty(IMetaProperty<T> property) {
            meta.add(property);
            return this;
        }

        public XUBlockStateCreator build() {
            return new XUBlockStateCreator(block, drop, world, meta);
        }
    }
}
