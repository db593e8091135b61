/*
 * Builds the ender farm screen: six input slots limited to the ender lily block, three open slots,
 * six outputs, three upgrade slots and the player inventory. The transfer method empties tile
 * slots into the player inventory. Player stacks are routed by item: lilies go to the lily slots,
 * and items SoilType recognises go to the soil slots. Anything else is offered to the upgrade
 * slots.
 */
package com.dravinix.mteu.container;

import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileEnderFarm;
import com.rwtema.extrautils2.backend.entries.XU2Entries;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.container.slot.SlotInput;
import ru.nikitavov.starngelib.api.container.slot.SlotOutput;
import ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

public class ContainerEnderFarm extends ContainerForTile<TileEnderFarm> {
    public ContainerEnderFarm(EntityPlayer player, TileEnderFarm tile) {
        super(player, tile);

        MultipleInventory inventory = tile.getInventoryComponent().getMultipleInventory();
        UpgradeType[] upgradeTypes = tile.getUpgradeComponent().getUpgradeTypes();

        // Slots 0..5 form a 3x2 grid limited to the ender lily; i=4 lands at x 47, y 58.
        for (int i = 0; i < 6; i++)
            this.func_75146_a(new SlotInput(inventory, i, 27 + i % 3 * 20, 38 + i / 3 * 20, true, XU2Entries.blockEnderLilly.get()));

        // Slots 6..8 form one unrestricted row at y 88; the transfer method only routes items that
        // SoilType recognises into them.
        for (int i = 0; i < 3; i++)
            this.func_75146_a(new SlotInput(inventory, i + 6, 27 + i * 20, 88, true));

        // Outputs 9..14 form a 3x2 grid starting at x 107.
        for (int i = 0; i < 6; i++)
            this.func_75146_a(new SlotOutput(inventory, i + 9, 107 + i % 3 * 20, 38 + i / 3 * 20));

        // Upgrade slots 15..17 form a column at x 187.
        for (int i = 0; i < 3; i++)
            this.func_75146_a(new SlotUpgradeModule(inventory, i + 15, 187, 38 + i * 20, Registrar.INSTANCE.getModId(), tile, upgradeTypes));

        this.addInventoryPlayer(player, 35, 18, 130, 18, 35, 18, 188);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {

        Slot slot = this.func_75139_a(index);

        if (!slot.func_75216_d()) return ItemStack.field_190927_a;

        ItemStack item = slot.func_75211_c();

        // The player slots follow the 18 tile slots, so they span 18..53.
        if (index >= 0 && index < 18) {
            this.mergeItemStack(slot, item, 18, 54, true);
        } else {

            // Compares the two items by reference, so only the lily's own item matches.
            if (item.func_77973_b() == XU2Entries.blockEnderLilly.get().func_77973_b()) {
                this.mergeItemStack(slot, item, 0, 6, false);
            } else {

                // A recognised soil is merged into 6..8. After that, the same stack is offered to
                // upgrade slots 15..17, which are the only target for items that are neither lily
                // nor soil.
                if (TileEnderFarm.SoilType.getSoilType(item) != null) {
                    this.mergeItemStack(slot, item, 6, 9, false);
                }

                this.mergeItemStack(slot, item, 15, 18, false);
            }
            return ItemStack.field_190927_a;
        }
        return ItemStack.field_190927_a;
    }
}
