// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.common.component.BaseComponent (plain replacement, see README).
package ru.nikitavov.starngelib.api.common.component;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.tile.TileWithComponent;

/**
 * Part of a tile. Components added with TileWithComponent.addComponent get updateComponent() every
 * tile tick; setChanged(true) asks for a sync. A component held in a @FieldProvide field is saved /
 * synced through writeToNbt/readFromNbt under that field's name.
 */
public class BaseComponent {
    protected TileWithComponent parent;
    protected boolean changed;
    protected boolean saveToItem = true;

    public BaseComponent(TileWithComponent parent) {
        this.parent = parent;
    }

    public TileWithComponent getParent() {
        return parent;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isSaveToItem() {
        return saveToItem;
    }

    public void setCanSaveToItem(boolean saveToItem) {
        this.saveToItem = saveToItem;
    }

    public void updateComponent() {
    }

    public NBTTagCompound writeToNbt() {
        return new NBTTagCompound();
    }

    public void readFromNbt(NBTTagCompound nbt) {
    }

    /** NBT kept on the dropped block item; null = nothing. */
    public NBTTagCompound writeNbtToItem(Block block) {
        return isSaveToItem() ? writeToNbt() : null;
    }

    public void readNbtFromItem(NBTTagCompound nbt) {
        readFromNbt(nbt);
    }

    public ArrayList<String> getTooltip(NBTTagCompound compound) {
        return new ArrayList<>();
    }
}
