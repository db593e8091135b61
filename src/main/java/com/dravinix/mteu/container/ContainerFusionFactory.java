/*
 * Builds the fusion factory screen: four slots arranged in a diamond, a one-item slot that accepts
 * only stacks with a fusion recipe, one output slot and the player inventory. The four diamond
 * slots each ask the tile whether a stack fits their position. The transfer method moves tile
 * stacks to the player and player stacks into the first five slots.
 */
package com.dravinix.mteu.container;

import com.dravinix.mteu.recipes.fusion_factory.RecipeFusionFactory;
import com.dravinix.mteu.recipes.fusion_factory.RecipeFusionFactoryHandler;
import com.dravinix.mteu.tile.TileFusionFactory;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotWithFilter;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class ContainerFusionFactory extends ContainerForTile<TileFusionFactory> {

    public ContainerFusionFactory(EntityPlayer player, TileFusionFactory tile) {
        super(player, tile);

        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();
        // Incremented after each slot is added, so inventory indices follow addition order: 0..3
        // for the diamond, 4 for the recipe slot, 5 for the output.
        int slotIndex = 0;

        // Each diamond slot overrides func_75214_a to call tile.isValidStackFor with its own
        // index; this one is index 0, the top at (72, 38).
        this.func_75146_a(new SlotWithFilter(inventory, slotIndex++, 72, 38, false, new ItemStack[0]) {
            @Override
            public boolean func_75214_a(@Nonnull ItemStack stack) {
                return tile.isValidStackFor(stack, 0);
            }
        });

        // Index 1, left of centre at (52, 58).
        this.func_75146_a(new SlotWithFilter(inventory, slotIndex++, 52, 58, false, new ItemStack[0]) {
            @Override
            public boolean func_75214_a(@Nonnull ItemStack stack) {
                return tile.isValidStackFor(stack, 1);
            }
        });

        // Index 2, right of centre at (92, 58).
        this.func_75146_a(new SlotWithFilter(inventory, slotIndex++, 92, 58, false, new ItemStack[0]) {
            @Override
            public boolean func_75214_a(@Nonnull ItemStack stack) {
                return tile.isValidStackFor(stack, 2);
            }
        });

        // Index 3, bottom at (72, 78).
        this.func_75146_a(new SlotWithFilter(inventory, slotIndex++, 72, 78, false, new ItemStack[0]) {
            @Override
            public boolean func_75214_a(@Nonnull ItemStack stack) {
                return tile.isValidStackFor(stack, 3);
            }
        });

        // Index 4 sits apart from the diamond at (127, 78).
        this.func_75146_a(new SlotWithFilter(inventory, slotIndex++, 127, 78, false, new ItemStack[0]) {
            @Override
            public int func_75219_a() {
                // The override returns 1, so this slot holds a single item.
                return 1;
            }

            @Override
            public boolean func_75214_a(@Nonnull ItemStack stack) {
                // findRecipe reports no match with the RecipeFusionFactory.NULL sentinel, compared
                // by reference here.
                return RecipeFusionFactoryHandler.findRecipe(stack) != RecipeFusionFactory.NULL;
            }
        });

        // Index 5 is the only output slot.
        this.func_75146_a(new SlotOutput(inventory, slotIndex++, 162, 58));

        this.addInventoryPlayer(player, 35, 18, 130, 18, 35, 18, 188);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {

        Slot slot = this.func_75139_a(index);

        if (!slot.func_75216_d()) return ItemStack.field_190927_a;

        ItemStack item = slot.func_75211_c();

        // Tile slots are 0..5 and the player slots are 6..41.
        if (index >= 0 && index < 6) {
            this.mergeItemStack(slot, item, 6, 42, true);
        } else {
            // Player stacks are offered to slots 0..4 with the flag set to true; the output slot 5
            // is outside the range.
            this.mergeItemStack(slot, item, 0, 5, true);
            return ItemStack.field_190927_a;
        }
        return ItemStack.field_190927_a;
    }
}
