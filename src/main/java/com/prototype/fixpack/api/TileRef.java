/*
 * Stores a world and a block position and looks up the tile entity there on each call instead of
 * holding the tile itself.
 */
package com.prototype.fixpack.api;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileRef {
    private final World world;
    private final BlockPos pos;

    public TileRef(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    /**
     * The result can differ between calls if the block at this position changes.
     */
    public TileEntity getTe() {
        return this.world.func_175625_s(this.pos);
    }

    public static TileRef get(World world, BlockPos pos) {
        return new TileRef(world, pos);
    }

    public boolean isInvalid() {
        return false;
    }

    public World getWorld() {
        return this.world;
    }

    public BlockPos getPos() {
        return this.pos;
    }
}
