// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.tile.TileWithUpgrade (plain replacement, see README).
package ru.nikitavov.starngelib.api.tile;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.core.component.UpgradeComponent;

/**
 * Tile with upgrade modules (upgradeComponent.initUpgrades / initInventory in the subclass ctor).
 * When the upgrade inventory changes, and after NBT is read: modules recounted from the inventory
 * (UpgradeComponent.recalculate), then reloadUpgrade(), and the tile is marked changed. Module NBT
 * is saved under "Upgrades" (the recount after loading wins over it).
 */
public abstract class TileWithUpgrade extends TileWithInventory {
    protected final UpgradeComponent upgradeComponent = new UpgradeComponent(this);

    public UpgradeComponent getUpgradeComponent() {
        return upgradeComponent;
    }

    public abstract void reloadUpgrade();

    /** Called by UpgradeInventory on every change. */
    public void onUpgradeInventoryChanged() {
        upgradeComponent.recalculate();
        ensureInit();
        reloadUpgrade();
        changedTile.setChanged(true);
    }

    @Override
    protected void onInit() {
        upgradeComponent.recalculate();
        super.onInit();
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound nbt, boolean syncing) {
        super.writeToNBT(nbt, syncing);
        nbt.func_74782_a("Upgrades", upgradeComponent.writeToNbt());
        return nbt;
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt, boolean syncing) {
        super.readFromNBT(nbt, syncing);
        if (nbt.func_74764_b("Upgrades")) upgradeComponent.readFromNbt(nbt.func_74775_l("Upgrades"));
        upgradeComponent.recalculate();
        ensureInit();
        reloadUpgrade();
    }
}
