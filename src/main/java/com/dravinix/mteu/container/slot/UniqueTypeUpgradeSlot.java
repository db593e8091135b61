/*
 * Decides whether an upgrade item may go in this slot. The stack's metadata maps to an upgrade
 * type, and the stack is accepted only if three things hold: the slot's type set contains that
 * type, the tile has a module for it that allows insertion, and no upgrade of the same speed, RF
 * consumption or capacity group is already installed.
 */
package com.dravinix.mteu.container.slot;

import com.dravinix.mteu.tile.base.TileEntityUpgrade;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.core.upgrade.UpgradeTypeHandler;
import ru.nikitavov.starngelib.item.ItemUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.IExpansionItemHandler;

public class UniqueTypeUpgradeSlot extends SlotUpgradeModule {

    protected final String modId;
    protected final TileEntityUpgrade tile;
    protected final Set<UpgradeType> upgradeTypes;

    public UniqueTypeUpgradeSlot(IExpansionItemHandler itemHandler, int index, int xPosition, int yPosition, String modId, TileEntityUpgrade tile, UpgradeType... upgradeTypes) {
        super(itemHandler, index, xPosition, yPosition, modId, tile, upgradeTypes);

        this.modId = modId;
        this.tile = tile;
        // Guava copies the varargs into an immutable set, so later edits to the caller's array
        // don't change which types the slot accepts.
        this.upgradeTypes = ImmutableSet.copyOf(upgradeTypes);
    }

    @Override
    public boolean func_75214_a(@Nonnull ItemStack stack) {
        if (stack.func_77973_b() instanceof ItemUpgrade) {
            // An unmapped metadata gives null, and an ImmutableSet never holds null, so the
            // contains check below rejects such stacks.
            UpgradeType type = UpgradeTypeHandler.getTypesMetaMapByModId(modId).get(stack.func_77960_j());
            if (upgradeTypes.contains(type)) {
                CommonUpgradeModule module = tile.getUpgradeComponent().getUpgrades().get(type);
                // A type the tile has no module for, or one that refuses insertion, is rejected.
                if (module == null || !module.hasInsert()) return false;

                // only one upgrade of each group may be installed at a time
                if (type == tile.getUpgradeSpeed1().getType() || type == tile.getUpgradeSpeed2().getType())
                    return !tile.getUpgradeSpeed1().isUpgrade() && !tile.getUpgradeSpeed2().isUpgrade();

                // For example, with RF consumption upgrade 1 installed, a stack of RF consumption
                // type 2 is refused.
                if (type == tile.getUpgradeRFConsumption1().getType() || type == tile.getUpgradeRFConsumption2().getType())
                    return !tile.getUpgradeRFConsumption1().isUpgrade() && !tile.getUpgradeRFConsumption2().isUpgrade();

                if (type == tile.getUpgradeCapacity1().getType() || type == tile.getUpgradeCapacity2().getType() || type == tile.getUpgradeCapacity3().getType())
                    return !tile.getUpgradeCapacity1().isUpgrade() && !tile.getUpgradeCapacity2().isUpgrade() && !tile.getUpgradeCapacity3().isUpgrade();
                // Types outside all three groups have no group limit.
                return true;
            }
        }
        // Items that aren't upgrades and types outside this slot's set are refused.
        return false;
    }
}
