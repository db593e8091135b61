/*
 * Builds the drying chamber screen with a single output slot, the upgrade slots and the player's
 * inventory. Shift-clicks move any tile item to the player and send upgrade items to the upgrade
 * slots. Every other player item stays where it is, since no chamber slot takes it by shift-click.
 * Fixed bounds assume three upgrade slots, so the tile slots are 0–3 and the player slots start at
 * 4.
 */
package com.dravinix.mteu.container.rustic;

import com.dravinix.mteu.item.upgrades.ItemMTEUUpgrade;
import com.dravinix.mteu.tile.rustic.TileDryingChamber;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public final class ContainerDryingChamber extends ContainerForTile<TileDryingChamber> {
    public ContainerDryingChamber(EntityPlayer player, TileDryingChamber tile) {
        super(player, tile);

        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();

        // Registered first, the output is container index 0, ahead of the upgrades at 1–3.
        func_75146_a(new SlotOutput(inventory, index++, 107, 58));

        UpgradeType[] upgradeTypes = tile.getUpgradeComponent().getUpgradeTypes();

        for (int i = 0; i < tile.inventoryUpgrade.getSlots(); i++) {
            func_75146_a(new SlotUpgradeModule(inventory, index++, 187, 38 + i * 20, "mteu", tile, upgradeTypes));
        }

        addInventoryPlayer(player, 35, 18, 130, 18, 35, 18, 188);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        Slot slot = func_75139_a(index);

        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }

        ItemStack item = slot.func_75211_c();

        // Container -> Inventory
        if (index >= 0 && index < 4) {
            // Items in the output or upgrade slots go back to the player range starting at 4.
            mergeItemStack(slot, item, 4, 40, true);
            return ItemStack.field_190927_a;
        }

        // Inventory -> Container (Upgrades)
        if (item.func_77973_b() instanceof ItemMTEUUpgrade) {
            mergeItemStack(slot, item, 1, 4, false);
            return ItemStack.field_190927_a;
        }

        // Non-upgrade items from the player fall through to here and are not moved.
        return ItemStack.field_190927_a;
    }
}
