// Stand-in for StrangeLib's ru.nikitavov.starngelib.util.itemutil.inventory.IExpansionItemHandler (plain replacement, see README).
package ru.nikitavov.starngelib.util.itemutil.inventory;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Item handler with a player side beside the automation side (Forge's IItemHandler methods are the
 * automation side). force = ignore the side flags and the filter. Slots work through these members.
 */
public interface IExpansionItemHandler extends IItemHandlerModifiable {
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate, boolean force);

    ItemStack extractItem(int slot, int amount, boolean simulate, boolean force);

    boolean canPlayerInsert(int slot, ItemStack stack);

    boolean canPlayerExtract(int slot);

    /** Most items of this stack the slot may hold. */
    int getItemStackLimit(int slot, ItemStack stack);
}
