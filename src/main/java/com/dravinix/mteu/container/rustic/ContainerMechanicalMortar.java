/*
 * Builds the mechanical mortar screen: input slot 0, output slot 1, the upgrade slots after them
 * and then the player's inventory. The shift-click handler returns tile items to the player. It
 * sends player items to the upgrade slots if their item is an ItemMTEUUpgrade, and otherwise to
 * the single input slot. Its bounds assume three upgrade slots, which puts the player slots at 5
 * onward.
 */
package com.dravinix.mteu.container.rustic;

import com.dravinix.mteu.item.upgrades.ItemMTEUUpgrade;
import com.dravinix.mteu.tile.rustic.TileMechanicalMortar;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotInput;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public final class ContainerMechanicalMortar extends ContainerForTile<TileMechanicalMortar> {
    public ContainerMechanicalMortar(EntityPlayer player, TileMechanicalMortar tile) {
        super(player, tile);

        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();

        // Input and output sit 100 pixels apart on the same row, and the index counter gives them
        // inventory slots in this order.
        func_75146_a(new SlotInput(inventory, index++, 27, 58, false));
        func_75146_a(new SlotOutput(inventory, index++, 127, 58));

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
        if (index >= 0 && index < 5) {
            mergeItemStack(slot, item, 5, 41, true);
            return ItemStack.field_190927_a;
        }

        // Inventory -> Container (Upgrades)
        if (item.func_77973_b() instanceof ItemMTEUUpgrade) {
            // The type check must come before the input fallback, or upgrade items would be
            // offered to the input slot.
            mergeItemStack(slot, item, 2, 5, false);
            return ItemStack.field_190927_a;
        }

        // Inventory -> Container (Input)
        mergeItemStack(slot, item, 0, 1, false);
        // The output slot is never a shift-click target.
        return ItemStack.field_190927_a;
    }
}
