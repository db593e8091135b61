// Stand-in for Forge 1.12.2's net.minecraftforge.items.ItemHandlerHelper (plain replacement, see README).
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

import javax.annotation.Nonnull;

public class ItemHandlerHelper {
    /** Tries every slot in order; returns what is left. */
    @Nonnull
    public static ItemStack insertItem(IItemHandler dest, @Nonnull ItemStack stack, boolean simulate) {
        if (dest == null || stack.func_190926_b()) return stack;
        for (int i = 0; i < dest.getSlots(); i++) {
            stack = dest.insertItem(i, stack, simulate);
            if (stack.func_190926_b()) return ItemStack.field_190927_a;
        }
        return stack;
    }

    /** Fills slots already holding a matching stack first, then empty slots. */
    @Nonnull
    public static ItemStack insertItemStacked(IItemHandler dest, @Nonnull ItemStack stack, boolean simulate) {
        if (dest == null || stack.func_190926_b()) return stack;
        for (int i = 0; i < dest.getSlots() && !stack.func_190926_b(); i++)
            if (canItemStacksStack(dest.getStackInSlot(i), stack)) stack = dest.insertItem(i, stack, simulate);
        for (int i = 0; i < dest.getSlots() && !stack.func_190926_b(); i++)
            if (dest.getStackInSlot(i).func_190926_b()) stack = dest.insertItem(i, stack, simulate);
        return stack;
    }

    /** Same item, same metadata and equal tags (an empty stack stacks with nothing). */
    public static boolean canItemStacksStack(@Nonnull ItemStack a, @Nonnull ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b() || !a.func_77969_a(b) || a.func_77942_o() != b.func_77942_o()) return false;
        return ItemStack.func_77970_a(a, b);
    }

    @Nonnull
    public static ItemStack copyStackWithSize(@Nonnull ItemStack stack, int size) {
        if (size <= 0 || stack.func_190926_b()) return ItemStack.field_190927_a;
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(size);
        return copy;
    }
}
