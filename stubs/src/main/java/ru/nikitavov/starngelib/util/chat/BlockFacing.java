// Stand-in for StrangeLib's ru.nikitavov.starngelib.util.chat.BlockFacing (plain replacement, see README).
package ru.nikitavov.starngelib.util.chat;

import net.minecraft.util.EnumFacing;

/** Side selector for TileWithInventory.addCapability. */
public enum BlockFacing {
    TOP(EnumFacing.UP), BOTTOM(EnumFacing.DOWN), NORTH(EnumFacing.NORTH), SOUTH(EnumFacing.SOUTH),
    WEST(EnumFacing.WEST), EAST(EnumFacing.EAST);

    private final EnumFacing facing;

    BlockFacing(EnumFacing facing) {
        this.facing = facing;
    }

    public EnumFacing toFacing() {
        return facing;
    }
}
