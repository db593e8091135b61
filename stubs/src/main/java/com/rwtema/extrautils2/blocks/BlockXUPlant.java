// Stand-in for Extra Utilities 2's ender lily and red orchid blocks (plain replacement, see README).
package com.rwtema.extrautils2.blocks;

import com.rwtema.extrautils2.backend.XUBlockStateCreator;
import com.rwtema.extrautils2.backend.XUBlockStatic;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A crop that ticks randomly and grows one stage (GROWTH 0..7, kept in the world only: the item
 * always places stage 0) on every random tick while ticking is on (chosen here: no chance roll, so
 * growth in the stand-in world is deterministic). Drops itself, plus its product when grown.
 */
public class BlockXUPlant extends XUBlockStatic {
    public static final PropertyInteger GROWTH = PropertyInteger.func_177719_a("growth", 0, 7);
    public static final int MAX_GROWTH = 7;

    private final Supplier<Item> product;

    public BlockXUPlant(Supplier<Item> product) {
        super(Material.field_151585_k);
        this.product = product;
        func_149675_a(true);
    }

    @Override
    protected XUBlockStateCreator createBlockState() {
        return new XUBlockStateCreator.Builder(this).addWorldProperties(GROWTH).build();
    }

    public Item getProduct() {
        return product.get();
    }

    @Override
    public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random) {
        int growth = state.func_177229_b(GROWTH);
        if (growth < MAX_GROWTH) world.func_175656_a(pos, state.func_177226_a(GROWTH, growth + 1));
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        drops.add(new ItemStack(this));
        if (state.func_177229_b(GROWTH) >= MAX_GROWTH) drops.add(new ItemStack(getProduct()));
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }
}
