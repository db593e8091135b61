/*
 * Builds the fluid-to-item recipe screen: a two-column grid of inputs, a single output, upgrade
 * slots and then the player's inventory. The shift-click bounds fix the layout at four inputs
 * (0–3), the output at 4, upgrades at 5–7 and player slots from 8. Changing the tile's slot counts
 * therefore means changing these numbers.
 */
package com.dravinix.mteu.container.inworldcrafting;

import com.dravinix.mteu.item.upgrades.ItemMTEUUpgrade;
import com.dravinix.mteu.tile.inworldcrafting.TileFluidToItemRecipe;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotInput;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public final class ContainerFluidToItemRecipe extends ContainerForTile<TileFluidToItemRecipe> {
    public ContainerFluidToItemRecipe(EntityPlayer player, TileFluidToItemRecipe tile) {
        super(player, tile);

        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();

        for (int i = 0; i < tile.inventoryInput.getSlots(); i++) {
            func_75146_a(new SlotInput(inventory, index++, 77 + i % 2 * 20, 48 + i / 2 * 20, false));
        }
        // Added after the input loop, the output takes the next index, which is 4 when there are
        // four inputs.
        func_75146_a(new SlotOutput(inventory, index++, 147, 58));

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
        if (index >= 0 && index < 8) {
            // Items from any tile slot, output included, go to the player slots.
            mergeItemStack(slot, item, 8, 44, true);
            return ItemStack.field_190927_a;
        }

        // Inventory -> Container (Upgrades)
        if (item.func_77973_b() instanceof ItemMTEUUpgrade) {
            // Upgrade items fill slots 5–7.
            mergeItemStack(slot, item, 5, 8, false);
            return ItemStack.field_190927_a;
        }

        // Inventory -> Container (Input)
        mergeItemStack(slot, item, 0, 4, false);
        // The input range stops before 4, so the output slot never receives shift-clicked items.
        return ItemStack.field_190927_a;
    }
}
