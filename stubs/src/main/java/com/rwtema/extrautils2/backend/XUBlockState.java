// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.XUBlockState (plain replacement, see README).
package com.rwtema.extrautils2.backend;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * XU2's view of one state of an XUBlock. Chosen here: it wraps the plain state of the block's
 * XUBlockStateCreator (the world, the block's default state and getStateFromMeta hold the plain
 * states); one wrapper per plain state, so wrappers compare by identity too.
 */
public class XUBlockState implements IBlockState {
    public final XUBlockStateCreator creator;
    public final IBlockState base;

    XUBlockState(XUBlockStateCreator creator, IBlockState base) {
        this.creator = creator;
        this.base = base;
    }

    /** The plain state, as the world holds it. */
    public IBlockState getBase() { return base; }

    public int getDropMeta() { return creator.getMetaFromState(base); }

    @Override public Collection<IProperty<?>> func_177227_a() { return base.func_177227_a(); }
    @Override public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) { return base.func_177229_b(property); }

    @Override
    public <T extends Comparable<T>, V extends T> XUBlockState func_177226_a(IProperty<T> property, V value) {
        return creator.wrap(base.func_177226_a(property, value));
    }

    @Override public <T extends Comparable<T>> XUBlockState func_177231_a(IProperty<T> property) { return creator.wrap(base.func_177231_a(property)); }
    @Override public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() { return base.func_177228_b(); }
    @Override public Block func_177230_c() { return base.func_177230_c(); }
    @Override public Material func_185904_a() { return base.func_185904_a(); }
    @Override public boolean func_185914_p() { return base.func_185914_p(); }
    @Override public boolean func_185917_h() { return base.func_185917_h(); }
    @Override public IBlockState func_185899_b(IBlockAccess world, BlockPos pos) { return base.func_185899_b(world, pos); }
    @Override public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { return base.func_185900_c(world, pos); }
    @Override public BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing facing) { return base.func_193401_d(world, pos, facing); }
    @Override public String toString() { return base.toString(); }
}
