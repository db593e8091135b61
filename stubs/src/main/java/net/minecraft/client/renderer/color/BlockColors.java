// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.color.BlockColors (plain replacement, see README).
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Keeps one colour handler per block. */
public class BlockColors {
    private final Map<Block, IBlockColor> handlers = new HashMap<Block, IBlockColor>();

    public void func_186722_a(IBlockColor handler, Block... blocks) {
        for (Block b : blocks) handlers.put(b, handler);
    }

    /** colorMultiplier: -1 (no tint) when the block has no handler. */
    public int func_186724_a(IBlockState state, @Nullable IBlockAccess world, @Nullable BlockPos pos, int tintIndex) {
        IBlockColor h = handlers.get(state.func_177230_c());
        return h == null ? -1 : h.func_186720_a(state, world, pos, tintIndex);
    }

    /** Stand-in accessor: the handler registered for a block, or null. */
    @Nullable
    public IBlockColor getHandler(Block block) {
        return handlers.get(block);
    }
}
