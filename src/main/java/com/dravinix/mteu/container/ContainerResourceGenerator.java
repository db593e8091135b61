/*
 * Builds the slot layout for the resource generator screen and handles shift-clicks out of it. The
 * constructor registers the tile's twelve grid slots and three upgrade slots interleaved row by
 * row, then the player's inventory. The tile therefore takes container indexes 0 to 14, and the
 * shift-click handler depends on player slots starting at 15.
 */
package com.dravinix.mteu.container;

import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileResourceGenerator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotExpansion;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class ContainerResourceGenerator extends ContainerForTile<TileResourceGenerator> {
    public ContainerResourceGenerator(EntityPlayer player, TileResourceGenerator tile) {
        super(player, tile);

        MultipleInventory multipleInventory = tile.getInventoryComponent().getMultipleInventory();
        UpgradeType[] upgradeTypes = tile.getUpgradeComponent().getUpgradeTypes();

        int sX = 47, sY = 38;

        int slot = 0;

        // Each row adds four grid slots and then its upgrade slot, so container order differs from
        // inventory order: row 1 yields container indexes 5–8 as inventory slots 4–7 and container
        // index 9 as inventory slot 13.
        for (int sRow = 0; sRow < 3; sRow++) {
            for (int sCol = 0; sCol < 4; sCol++) {
                func_75146_a(new SlotExpansion(multipleInventory, slot++, sX + sCol * 20, sY + sRow * 20));
            }
            func_75146_a(new SlotUpgradeModule(multipleInventory, 12 + sRow, 187, 38 + sRow * 20, Registrar.INSTANCE.getModId(), tile, upgradeTypes));
        }

        addInventoryPlayer(player, 35, 18, 130, 18, 35, 18, 188);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        Slot slot = func_75139_a(index);

        // A shift-click on an empty slot has nothing to move, so the handler stops here.
        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }

        ItemStack item = slot.func_75211_c();

        // Container -> Inventory
        if (index >= 0 && index < 15) {
            // Only tile slots move items; a shift-click on a player slot falls through and changes
            // nothing.
            mergeItemStack(slot, item, 15, 51, true);
            return ItemStack.field_190927_a;
        }

        return ItemStack.field_190927_a;
    }
}
