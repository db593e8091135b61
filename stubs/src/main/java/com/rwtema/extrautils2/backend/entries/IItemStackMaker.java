// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.entries.IItemStackMaker (plain replacement, see README).
package com.rwtema.extrautils2.backend.entries;

import java.util.function.Supplier;

import net.minecraft.item.ItemStack;

public interface IItemStackMaker extends Supplier<ItemStack> {
    ItemStack newStack();

    @Override
    default ItemStack get() {
        return newStack();
    }

    /** newStack() with its count set to amount (a null stack stays null). */
    default ItemStack newStack(int amount) {
        ItemStack stack = newStack();
        if (stack != null) stack.func_190920_e(amount);
        return stack;
    }
}
