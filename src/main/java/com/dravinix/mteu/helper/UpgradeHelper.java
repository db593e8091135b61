/*
 * Decides whether an item stack may be inserted as an upgrade into an upgrade tile. The stack must
 * be an ItemUpgrade, its metadata is mapped to an UpgradeType through the table registered for the
 * given mod id, and that type must be in the caller's allowed set. The tile's own module for the
 * type must then report hasInsert. Speed, RF-consumption and capacity tiers exclude each other
 * within their family.
 */
package com.dravinix.mteu.helper;

import com.dravinix.mteu.tile.base.TileEntityUpgrade;

import java.util.Set;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.core.upgrade.UpgradeTypeHandler;
import ru.nikitavov.starngelib.item.ItemUpgrade;

public class UpgradeHelper {
    public static boolean canInsertUpgrade(TileEntityUpgrade tile, Set<UpgradeType> upgradeTypes, String modId, @Nonnull ItemStack stack) {
        if (!(stack.func_77973_b() instanceof ItemUpgrade))
            return false;

        // The stack's metadata is the key into the mod's meta-to-type table, so a damage value of
        // 1 selects the type stored under 1.
        UpgradeType type = UpgradeTypeHandler.getTypesMetaMapByModId(modId).get(stack.func_77960_j());
        if (!upgradeTypes.contains(type))
            return false;

        // A missing module means the tile has no slot logic for this type, which falls through to
        // the final false.
        CommonUpgradeModule module = tile.getUpgradeComponent().getUpgrades().get(type);
        // Any installed tier of a family blocks every tier of it: with speed tier 1 fitted, a
        // speed tier 2 stack returns false.
        if (module != null && module.hasInsert())
            if (type == tile.getUpgradeSpeed1().getType() || type == tile.getUpgradeSpeed2().getType())
                return !tile.getUpgradeSpeed1().isUpgrade() && !tile.getUpgradeSpeed2().isUpgrade();
            else if (type == tile.getUpgradeRFConsumption1().getType() || type == tile.getUpgradeRFConsumption2().getType())
                return !tile.getUpgradeRFConsumption1().isUpgrade() && !tile.getUpgradeRFConsumption2().isUpgrade();
            else if (type == tile.getUpgradeCapacity1().getType() || type == tile.getUpgradeCapacity2().getType() || type == tile.getUpgradeCapacity3().getType())
                return !tile.getUpgradeCapacity1().isUpgrade() && !tile.getUpgradeCapacity2().isUpgrade() && !tile.getUpgradeCapacity3().isUpgrade();
            else
                return true;
        else
            return false;
    }

    public enum UpgradeInsertResult {
        INSTALLED,
        INVALID,
        NO_SLOTS
    }
}
