/*
 * Lays out two twelve-slot grids for the solar charger and keeps each viewer's copy of the tile's
 * power status in step with the tile. On the server, the change check compares the tile's status
 * with the last one sent and pushes its ordinal to every listener under STATUS_PEER_ID. A newly
 * added listener gets the current value at once. On the client, the receiving method turns the
 * ordinal back into the enum.
 */
package com.dravinix.mteu.container;

import com.dravinix.mteu.tile.TileSolarCharger;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotExpansion;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class ContainerSolarCharger extends ContainerForTile<TileSolarCharger> {
    /**
     * Window property id that keeps power status updates apart from any other synced values.
     */
    public static final int STATUS_PEER_ID = 1337;

    /**
     * Stays null until the first status update is received. On the server it is the status last sent.
     */
    public TileSolarCharger.EnumPowerStatus status;

    public ContainerSolarCharger(EntityPlayer player, TileSolarCharger tile) {
        super(player, tile);

        MultipleInventory multipleInventory = tile.getInventoryComponent().getMultipleInventory();

        int sX = 17, sY = 43;

        int slot = 0;

        for (int i = 0; i < 12; i++) {
            // i % 4 gives the column and i / 4 the row, so i = 5 sits at (37, 63); inventory slots
            // 0–11 fill the left grid.
            func_75146_a(new SlotExpansion(multipleInventory, slot++, sX + i % 4 * 20, sY + i / 4 * 20));
        }

        sX = 137;

        for (int i = 0; i < 12; i++) {
            // slot keeps counting from the first loop, so the right grid holds inventory slots
            // 12–23, starting at x = 137.
            func_75146_a(new SlotExpansion(multipleInventory, slot++, sX + i % 4 * 20, sY + i / 4 * 20));
        }

        addInventoryPlayer(player, 35, 18, 130, 18, 35, 18, 188);
    }

    @Override
    public void func_75132_a(IContainerListener listener) {
        super.func_75132_a(listener);
        // A listener added later (the client screen) gets the status already sent to the others.
        if (status != null)
            listener.func_71112_a(this, STATUS_PEER_ID, status.ordinal());
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        TileSolarCharger.EnumPowerStatus now = tile.getPowerStatus();
        // Enum values are compared by identity, so the status is sent only when it changes, not on
        // every check.
        if (now != status) {
            status = now;
            for (IContainerListener listener : field_75149_d)
                listener.func_71112_a(this, STATUS_PEER_ID, status.ordinal());
        }
    }

    @Override
    public void func_75137_b(int id, int data) {
        super.func_75137_b(id, data);

        // Power status is synced as the enum ordinal
        if (id == STATUS_PEER_ID) {
            try {
                // An ordinal outside the enum's range throws and is logged, and the previous
                // status stays in place.
                status = TileSolarCharger.EnumPowerStatus.values()[data];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        Slot slot = func_75139_a(index);

        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }

        ItemStack item = slot.func_75211_c();

        // Container -> Inventory
        if (index >= 0 && index < 24) {
            mergeItemStack(slot, item, 24, 60, true);
            return ItemStack.field_190927_a;
        }

        // Inventory -> Container
        mergeItemStack(slot, item, 0, 12, false);
        return ItemStack.field_190927_a;
    }
}
