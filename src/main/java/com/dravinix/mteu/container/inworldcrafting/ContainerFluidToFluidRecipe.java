/*
 * Builds the fluid-to-fluid recipe screen with item input slots and upgrade slots but no output
 * slot, followed by the player's inventory. The shift-click handler relies on fixed bounds of four
 * inputs and three upgrades. That places the tile slots at container indexes 0–6 and the player
 * slots from 7 onward.
 */
package com.dravinix.mteu.container.inworldcrafting;

import com.dravinix.mteu.item.upgrades.ItemMTEUUpgrade;
import com.dravinix.mteu.tile.inworldcrafting.TileFluidToFluidRecipe;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotInput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public final class ContainerFluidToFluidRecipe extends ContainerForTile<TileFluidToFluidRecipe> {
    public ContainerFluidToFluidRecipe(EntityPlayer player, TileFluidToFluidRecipe tile) {
        super(player, tile);

        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();

        for (int i = 0; i < tile.inventoryInput.getSlots(); i++) {
            // Inputs fill a two-column grid, with column i % 2 and row i / 2, so input 3 sits at
            // (97, 68).
            func_75146_a(new SlotInput(inventory, index++, 77 + i % 2 * 20, 48 + i / 2 * 20, false));
        }

        UpgradeType[] upgradeTypes = tile.getUpgradeComponent().getUpgradeTypes();

        for (int i = 0; i < tile.inventoryUpgrade.getSlots(); i++) {
            // The upgrade column stacks downward from y = 38 in 20-pixel steps.
            func_75146_a(new SlotUpgradeModule(inventory, index++, 187, 38 + i * 20, "mteu", tile, upgradeTypes));
        }

        addInventoryPlayer(player, 35, 18, 130, 18, 35, 18, 188);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        Slot slot = func_75139_a(index);

        // A shift-click on an empty slot does nothing.
        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }

        ItemStack item = slot.func_75211_c();

        // Container -> Inventory
        if (index >= 0 && index < 7) {
            // Any of the seven tile slots empties into the player range, which starts right after
            // them at 7.
            mergeItemStack(slot, item, 7, 43, true);
            return ItemStack.field_190927_a;
        }

        // Inventory -> Container (Upgrades)
        if (item.func_77973_b() instanceof ItemMTEUUpgrade) {
            // Upgrade items go to slots 4–6; every other item falls through to the four inputs at
            // 0–3.
            mergeItemStack(slot, item, 4, 7, false);
            return ItemStack.field_190927_a;
        }

        // Inventory -> Container (Input)
        mergeItemStack(slot, item, 0, 4, false);
        return ItemStack.field_190927_a;
    }
}
