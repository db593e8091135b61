// Stand-in for StrangeLib's ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory (plain replacement, see README).
package ru.nikitavov.starngelib.util.itemutil.inventory;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.core.upgrade.UpgradeTypeHandler;
import ru.nikitavov.starngelib.item.ItemUpgrade;

/**
 * Upgrade slots of a tile: players only (no automation). Takes only the upgrade item of modId whose
 * meta is a registered type the tile has a module for; a stack holds at most the module's maxCount.
 * Every change tells the tile, which recounts its modules and calls reloadUpgrade().
 */
public class UpgradeInventory extends CommonInventory {
    protected final String modId;
    protected final TileWithUpgrade tile;

    public UpgradeInventory(String modId, int slots, TileWithUpgrade tile) {
        super(slots, false, false, true, true);
        this.modId = modId;
        this.tile = tile;
    }

    public UpgradeType getType(ItemStack stack) {
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemUpgrade)) return null;
        if (!modId.equals(((ItemUpgrade) stack.func_77973_b()).getModId())) return null;
        return UpgradeTypeHandler.getTypesMetaMapByModId(modId).get(stack.func_77960_j());
    }

    private CommonUpgradeModule module(ItemStack stack) {
        UpgradeType type = getType(stack);
        return type == null || tile == null ? null : tile.getUpgradeComponent().getUpgrades().get(type);
    }

    @Override
    protected boolean canInsert(int slot, ItemStack stack) {
        return tile == null ? getType(stack) != null : module(stack) != null;
    }

    @Override
    protected int getStackLimit(int slot, ItemStack stack) {
        CommonUpgradeModule m = module(stack);
        int limit = super.getStackLimit(slot, stack);
        return m == null ? limit : Math.min(limit, m.getMaxCount());
    }

    @Override
    public void onContentsChanged(int slot) {
        super.onContentsChanged(slot);
        if (tile != null) tile.onUpgradeInventoryChanged();
    }
}
