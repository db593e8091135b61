/*
 * Gives machine tiles one instance of each upgrade kind and tier plus an upgrade inventory, all
 * created when the tile is constructed and exposed through Lombok-generated getters. The inventory
 * comes from an overridable factory method, so subclasses can supply their own.
 */
package com.dravinix.mteu.tile.base;

import com.dravinix.mteu.item.upgrades.UpgradeAutomation;
import com.dravinix.mteu.item.upgrades.UpgradeCapacity;
import com.dravinix.mteu.item.upgrades.UpgradeGPConsumption;
import com.dravinix.mteu.item.upgrades.UpgradeRFConsumption;
import com.dravinix.mteu.item.upgrades.UpgradeSpeed;
import com.dravinix.mteu.registry.Registrar;

import java.util.Objects;

import javax.annotation.Nonnull;

import lombok.Getter;

import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

@Getter
public abstract class TileEntityUpgrade extends TileWithUpgrade {
    protected final UpgradeGPConsumption upgradeGPConsumption = new UpgradeGPConsumption();
    protected final UpgradeRFConsumption upgradeRFConsumption1 = new UpgradeRFConsumption.UpgradeTier1();
    protected final UpgradeRFConsumption upgradeRFConsumption2 = new UpgradeRFConsumption.UpgradeTier2();

    protected final UpgradeSpeed upgradeSpeed1 = new UpgradeSpeed.UpgradeTier1();
    protected final UpgradeSpeed upgradeSpeed2 = new UpgradeSpeed.UpgradeTier2();
    protected final UpgradeCapacity.UpgradeTier1 upgradeCapacity1 = new UpgradeCapacity.UpgradeTier1();
    protected final UpgradeCapacity.UpgradeTier2 upgradeCapacity2 = new UpgradeCapacity.UpgradeTier2();
    protected final UpgradeCapacity.UpgradeTier3 upgradeCapacity3 = new UpgradeCapacity.UpgradeTier3();
    protected final UpgradeAutomation upgradeAutomation = new UpgradeAutomation();

    /**
     * Field initializers run in textual order, so the upgrade fields above already exist when the
     * factory runs. A subclass override, however, runs before that subclass's own fields are
     * initialized and must not read them. A null result throws NullPointerException and aborts
     * construction.
     */
    protected final UpgradeInventory inventoryUpgrade = Objects.requireNonNull(createInventoryUpgrade());

    @Nonnull
    protected UpgradeInventory createInventoryUpgrade() {
        // The inventory is tied to this tile as its owner and to the registrar's mod id.
        return new UpgradeInventory(Registrar.INSTANCE.getModId(), 3, this);
    }

}
