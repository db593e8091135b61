/*
 * Builds the demonic forgery screen: a 3x3 input grid limited to the gold ingots DemonicIngotAPI
 * lists, a 3x3 output grid, two upgrade slots and the player inventory. The transfer method sends
 * tile stacks to the player. Player stacks go either to the inputs or to the upgrade slots,
 * depending on the item.
 */
package com.dravinix.mteu.container;

import com.dravinix.extrautils2.api.DemonicIngotAPI;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileDemonicForgery;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotInput;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class ContainerDemonicForgery extends ContainerForTile<TileDemonicForgery> {
    public ContainerDemonicForgery(EntityPlayer player, TileDemonicForgery tile) {
        super(player, tile);

        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();
        // The tile's upgrade types are passed unchanged to each upgrade slot.
        UpgradeType[] upgradeTypes = tile.getUpgradeComponent().getUpgradeTypes();

        // Slot i goes to column i%3 and row i/3, so i=5 gives x 27+40=67 and y 38+20=58. The
        // allowed stacks are rebuilt from the API list each time the container is created.
        for (int i = 0; i < 9; ++i)
            this.func_75146_a(new SlotInput(inventory, i, 27 + i % 3 * 20, 38 + i / 3 * 20, true, DemonicIngotAPI.getGoldIngots().stream().map(ItemStack::new).toArray(ItemStack[]::new)));

        // Outputs use tile slots 9..17 in the same grid shape, shifted right to start at x 117.
        for (int i = 0; i < 9; ++i)
            this.func_75146_a(new SlotOutput(inventory, i + 9, 117 + i % 3 * 20, 38 + i / 3 * 20));

        // Tile slots 18 and 19, stacked in a column at x 187.
        for (int i = 0; i < 2; ++i)
            this.func_75146_a(new SlotUpgradeModule(inventory, i + 18, 187, 38 + i * 20, Registrar.INSTANCE.getModId(), tile, upgradeTypes));


        this.addInventoryPlayer(player, 35, 18, 130, 18, 35, 18, 188);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {

        Slot slot = this.func_75139_a(index);

        if (!slot.func_75216_d()) return ItemStack.field_190927_a;

        ItemStack item = slot.func_75211_c();

        // Indices 0..19 are tile slots; the player inventory, added last, covers 20..55.
        if (index >= 0 && index < 20) {
            this.mergeItemStack(slot, item, 20, 56, true);
        } else {

            // Demonic gold goes to the input grid. Any other item is offered only to the two
            // upgrade slots, so many items will not move at all.
            if (DemonicIngotAPI.isDemonicIngotGold(item.func_77973_b())) {
                this.mergeItemStack(slot, item, 0, 9, false);
            } else {
                this.mergeItemStack(slot, item, 18, 20, false);
            }

            return ItemStack.field_190927_a;
        }
        return ItemStack.field_190927_a;
    }
}
