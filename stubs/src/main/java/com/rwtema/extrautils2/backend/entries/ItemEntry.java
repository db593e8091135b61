// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.entries.ItemEntry (plain replacement, see README).
package com.rwtema.extrautils2.backend.entries;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** An item registered as "extrautils2:<name lower-cased>"; stacks default to meta 0. */
public abstract class ItemEntry<T extends Item> extends Entry<T> implements IItemStackMaker {
    public ItemEntry(String name) {
        super(name);
    }

    @Override
    public void preInitLoad() {
        if (value != null) return;
        super.preInitLoad();
        if (value.getRegistryName() == null) value.setRegistryName(DOMAIN, registryPath());
        if ("item.null".equals(value.func_77658_a())) value.func_77655_b(DOMAIN + "." + registryPath());
    }

    @Override
    public void preInitRegister() {
        if (value == null) throw new IllegalStateException(name + ": preInitLoad first");
        ForgeRegistries.ITEMS.register(value);
    }

    @Override
    public ItemStack newStack() {
        return newStack(1);
    }

    @Override
    public ItemStack newStack(int amount) {
        return newStack(amount, 0);
    }

    public ItemStack newStack(int amount, int meta) {
        if (value == null) throw new IllegalStateException(name + " is not loaded yet (preInitLoad)");
        return new ItemStack(value, amount, meta);
    }
}
