// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.tile.XUTile (plain replacement, see README).
package com.rwtema.extrautils2.tile;

import com.rwtema.extrautils2.backend.XUBlock;
import com.rwtema.extrautils2.backend.XUBlockState;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class XUTile extends TileEntity {
    /** Valid, in a world, and still the tile the world holds at its position. */
    public static boolean isLoaded(TileEntity tile) {
        if (tile == null || tile.func_145837_r()) return false;
        World world = tile.func_145831_w();
        BlockPos pos = tile.func_174877_v();
        return world != null && world.func_175667_e(pos) && world.func_175625_s(pos) == tile;
    }

    /** The XU view of the world's state here (the block must be an XUBlock). */
    public XUBlockState getBlockState() {
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        if (!(state.func_177230_c() instanceof XUBlock))
            throw new IllegalStateException("No XU block at " + field_174879_c + ": " + state);
        return ((XUBlock) state.func_177230_c()).xuBlockState.wrap(state);
    }

    /** Called by XUBlock when a neighbour changes. */
    public void onNeighborBlockChange(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
    }

    /** A tile's placement hook without the block, for blocks that call it themselves (e.g. the mod's solar mills). */
    public void onBlockPlacedBy(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    /** Called by XUBlock after the block is placed. */
    public void onBlockPlacedBy(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack, XUBlock block) {
    }
}
