/*
 * Lays out the cobble generator screen as one row of nine tile slots above the player inventory.
 * It also defines how a clicked stack moves between them: only moves from the tile to the player
 * happen, and stacks in the player inventory stay where they are.
 */
package com.dravinix.mteu.container;

import com.dravinix.mteu.tile.TileCobbleGenerator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotExpansion;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class ContainerCobbleGenerator extends ContainerForTile<TileCobbleGenerator> {
    public ContainerCobbleGenerator(EntityPlayer player, TileCobbleGenerator tile) {
        super(player, tile);

        MultipleInventory multipleInventory = tile.getInventoryComponent().getMultipleInventory();


        // Container slots 0..8 map to tile inventory slots 0..8, 20 pixels apart at y 88; slot 8
        // sits at x 27+160=187.
        for (int i = 0; i < 9; i++)
            this.func_75146_a(new SlotExpansion(multipleInventory, i, 27 + i * 20, 88));

        // Added after the tile slots, so the player slots take container indices 9 through 44,
        // which the range 9..45 below relies on.
        this.addInventoryPlayer(player, 35, 18, 130, 18, 35, 18, 188);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {

        Slot slot = this.func_75139_a(index);

        if (!slot.func_75216_d()) return ItemStack.field_190927_a;

        ItemStack item = slot.func_75211_c();

        // Tile slots merge into the player range with the flag set to true. Any player-side index
        // returns without moving anything.
        if (index >= 0 && index < 9) {
            this.mergeItemStack(slot, item, 9, 45, true);
        } else {
            return ItemStack.field_190927_a;
        }
        return ItemStack.field_190927_a;
    }
}
