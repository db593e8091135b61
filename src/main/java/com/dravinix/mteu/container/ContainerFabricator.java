/*
 * Builds the fabricator screen: twelve input slots, twelve output slots and the player inventory.
 * The transfer method moves only stacks the tile has a recipe for from the player into the inputs,
 * and moves any tile stack to the player.
 */
package com.dravinix.mteu.container;

import com.dravinix.mteu.tile.TileFabricator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotInput;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class ContainerFabricator extends ContainerForTile<TileFabricator> {
    public ContainerFabricator(EntityPlayer player, TileFabricator tile) {
        super(player, tile);

        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();

        // Inputs 0..11 form four columns by three rows; i=7 gives x 17+60=77 and y 58.
        for (int i = 0; i < 12; ++i)
            this.func_75146_a(new SlotInput(inventory, i, 17 + i % 4 * 20, 38 + i / 4 * 20, true));

        // Outputs 12..23 use the same grid, starting at x 137.
        for (int i = 0; i < 12; ++i)
            this.func_75146_a(new SlotOutput(inventory, i + 12, 137 + i % 4 * 20, 38 + i / 4 * 20));

        this.addInventoryPlayer(player, 35, 18, 130, 18, 35, 18, 188);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {

        Slot slot = this.func_75139_a(index);

        if (!slot.func_75216_d()) return ItemStack.field_190927_a;

        ItemStack item = slot.func_75211_c();

        // The player slots follow the 24 tile slots, at 24..59.
        if (index >= 0 && index < 24) {
            this.mergeItemStack(slot, item, 24, 60, true);
        } else {

            // Stacks without a recipe stay in the player inventory.
            if (this.tile.hasRecipeFor(item)) {
                this.mergeItemStack(slot, item, 0, 12, false);
            }
            return ItemStack.field_190927_a;
        }
        return ItemStack.field_190927_a;
    }
}
