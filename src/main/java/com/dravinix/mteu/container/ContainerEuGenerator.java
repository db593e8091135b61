/*
 * Lays out the generator's screen: two upgrade slots backed by the tile's combined inventory, then
 * the player's inventory, and moves stacks between them on shift-click. The upgrade slots are
 * added first, and the transfer method relies on that order.
 */
package com.dravinix.mteu.container;

import com.dravinix.mteu.container.slot.UniqueTypeUpgradeSlot;
import com.dravinix.mteu.item.upgrades.ItemMTEUUpgrade;
import com.dravinix.mteu.tile.TileEuGenerator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public final class ContainerEuGenerator extends ContainerForTile<TileEuGenerator> {

    public ContainerEuGenerator(EntityPlayer player, TileEuGenerator tile)
    {
        super(player, tile);

        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();

        // Both upgrade slots receive the same set of upgrade types taken from the tile's upgrade
        // component.
        UpgradeType[] upgradeTypes = tile.getUpgradeComponent().getUpgradeTypes();

        //Upgrades slots
        func_75146_a(new UniqueTypeUpgradeSlot(inventory, index++,
                82,
                32,
                "mteu", tile, upgradeTypes));

        func_75146_a(new UniqueTypeUpgradeSlot(inventory, index++,
                118,
                32,
                "mteu", tile, upgradeTypes));




        // Added after the upgrade slots, so those keep container indices 0 and 1.
        addInventoryPlayer(
                player,
                27,
                18,
                113,
                18,
                27,
                18,
                171);
    }

    /**
     * A stack in slot 0 or 1 is merged into indices 2 to 38 in reverse. A stack in any other slot
     * moves into 0 to 2 only if it is an ItemMTEUUpgrade, and other items stay put. An empty stack
     * is returned every time.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        Slot slot = this.func_75139_a(index);
        if (!slot.func_75216_d()) return ItemStack.field_190927_a;

        ItemStack item = slot.func_75211_c();
        if (index >= 0 && index < 2)
        {
            this.mergeItemStack(slot, item, 2, 38, true);
        }
        else if (item.func_77973_b() instanceof ItemMTEUUpgrade)
        {
            this.mergeItemStack(slot, item, 0, 2, false);
        }

        return ItemStack.field_190927_a;
    }
}
