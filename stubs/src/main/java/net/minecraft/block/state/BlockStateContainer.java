// Stand-in for Minecraft 1.12.2's net.minecraft.block.state.BlockStateContainer (plain replacement, see README).
package net.minecraft.block.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One state object per combination of property values; withProperty looks the neighbour combination
 * up, so states compare by identity. Properties are kept sorted by name.
 */
public class BlockStateContainer {
    private final Block block;
    private final ImmutableList<IProperty<?>> properties;
    private final ImmutableList<IBlockState> validStates;
    private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table = new HashMap<>();

    /**
     * This stub rejects only duplicate property names; Minecraft's BlockStateContainer also
     * rejects names outside lowercase letters, digits and underscores, and any property with fewer
     * than two values, so a PropertyEnum built from one constant passes here but fails there.
     */
    public BlockStateContainer(Block block, IProperty<?>... props) {
        this.block = block;
        List<IProperty<?>> sorted = new ArrayList<>();
        for (IProperty<?> p : props) {
            for (IProperty<?> q : sorted)
                if (q.func_177701_a().equals(p.func_177701_a()))
                    throw new IllegalArgumentException("Duplicate property name " + p.func_177701_a() + " on " + block);
            sorted.add(p);
        }
        sorted.sort(Comparator.comparing(IProperty::func_177701_a));
        this.properties = ImmutableList.copyOf(sorted);

        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<IProperty<?>, Comparable<?>>());
        for (IProperty<?> p : properties) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> c : combos) {
                for (Comparable<?> v : p.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        ImmutableList.Builder<IBlockState> b = ImmutableList.builder();
        for (Map<IProperty<?>, Comparable<?>> c : combos) {
            StateImplementation s = new StateImplementation(ImmutableMap.copyOf(c));
            table.put(s.values, s);
            b.add(s);
        }
        this.validStates = b.build();
    }

    public IBlockState func_177621_b() { return validStates.get(0); }

    public ImmutableList<IBlockState> func_177619_a() { return validStates; }

    public Block func_177622_c() { return block; }

    public Collection<IProperty<?>> func_177623_d() { return properties; }

    public IProperty<?> func_185920_a(String name) {
        for (IProperty<?> p : properties) if (p.func_177701_a().equals(name)) return p;
        return null;
    }

    @Override
    public String toString() { return "BlockStateContainer{block=" + block + ", properties=" + properties + "}"; }

    /** A state of this container's block. */
    public class StateImplementation implements IBlockState {
        private final ImmutableMap<IProperty<?>, Comparable<?>> values;

        protected StateImplementation(ImmutableMap<IProperty<?>, Comparable<?>> values) { this.values = values; }

        @Override public Collection<IProperty<?>> func_177227_a() { return values.keySet(); }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> v = values.get(property);
            if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
            return property.func_177699_b().cast(v);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Comparable<?> cur = values.get(property);
            if (cur == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
            if (cur.equals(value)) return this;
            if (!property.func_177700_c().contains(value))
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block + ", it is not an allowed value");
            Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(values);
            m.put(property, value);
            return table.get(m);
        }

        @Override
        public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property) {
            Iterator<T> it = property.func_177700_c().iterator();
            T cur = func_177229_b(property), first = null;
            boolean found = false;
            while (it.hasNext()) {
                T t = it.next();
                if (first == null) first = t;
                if (found) return func_177226_a(property, t);
                if (t.equals(cur)) found = true;
            }
            return func_177226_a(property, first);
        }

        @Override public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() { return values; }

        @Override public Block func_177230_c() { return block; }

        @Override public Material func_185904_a() { return block.func_149688_o(this); }

        @Override public boolean func_185914_p() { return block.func_149662_c(this); }

        @Override public boolean func_185917_h() { return block.func_149686_d(this); }

        @Override public IBlockState func_185899_b(IBlockAccess world, BlockPos pos) { return block.func_176221_a(this, world, pos); }

        @Override public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { return block.func_185496_a(this, world, pos); }

        @Override public BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing facing) {
            return block.func_193383_a(world, this, pos, facing);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (!values.isEmpty()) {
                sb.append('[');
                boolean first = true;
                for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    IProperty p = e.getKey();
                    sb.append(p.func_177701_a()).append('=').append(p.func_177702_a((Comparable) e.getValue()));
                }
                sb.append(']');
            }
            return sb.toString();
        }
    }
}
