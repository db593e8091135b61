// Stand-in for MTLib's com.blamejared.mtlib.helpers.InputHelper (plain replacement, see README).
package com.blamejared.mtlib.helpers;

import crafttweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

public final class InputHelper {
    private InputHelper() {
    }

    /** The wrapped ItemStack itself (not a copy); the empty stack for null. */
    public static ItemStack toStack(IItemStack item) {
        if (item == null) return ItemStack.field_190927_a;
        Object internal = item.getInternal();
        if (!(internal instanceof ItemStack)) throw new IllegalArgumentException("Not an item stack: " + item);
        return (ItemStack) internal;
    }

    public static ItemStack[] toStacks(IItemStack[] items) {
        if (items == null) return new ItemStack[0];
        ItemStack[] out = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) out[i] = toStack(items[i]);
        return out;
    }
}
