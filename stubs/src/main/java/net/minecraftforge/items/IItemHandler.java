// Stand-in for Forge 1.12.2's net.minecraftforge.items.IItemHandler (plain replacement, see README).
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

import javax.annotation.Nonnull;

public interface IItemHandler {
    int getSlots();

    /** The stack in the slot itself (callers must not change it, though some do). */
    @Nonnull
    ItemStack getStackInSlot(int slot);

    /** Returns what did not fit (EMPTY when all of it did). */
    @Nonnull
    ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate);

    /** Returns what was (or would be) taken out. */
    @Nonnull
    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    default boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        return true;
    }
}
