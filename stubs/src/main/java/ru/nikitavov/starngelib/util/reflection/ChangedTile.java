// Stand-in for StrangeLib's ru.nikitavov.starngelib.util.reflection.ChangedTile (plain replacement, see README).
package ru.nikitavov.starngelib.util.reflection;

import net.minecraft.tileentity.TileEntity;

/** A tile's "changed since the last sync" flag; setting it also marks the tile dirty. */
public class ChangedTile {
    private final TileEntity tile;
    private boolean changed;

    public ChangedTile(TileEntity tile) {
        this.tile = tile;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
        if (changed && tile != null && tile.func_145831_w() != null) tile.func_70296_d();
    }

    public boolean isChanged() {
        return changed;
    }
}
