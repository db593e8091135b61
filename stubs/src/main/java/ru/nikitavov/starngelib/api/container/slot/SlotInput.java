// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.container.slot.SlotInput (plain replacement, see README).
package ru.nikitavov.starngelib.api.container.slot;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.inventory.IExpansionItemHandler;

/**
 * Input slot with an optional item filter (none given = anything the inventory takes). The boolean
 * is read as "compare the item only": true matches a filter stack by item alone, false by item and
 * metadata (the calls leave its meaning open; this is the plainest reading).
 */
public class SlotInput extends SlotExpansion {
    protected final boolean itemOnly;
    protected final ItemStack[] filter;

    public SlotInput(IExpansionItemHandler handler, int index, int x, int y, boolean itemOnly, ItemStack... filter) {
        super(handler, index, x, y);
        this.itemOnly = itemOnly;
        this.filter = filter == null ? new ItemStack[0] : filter.clone();
    }

    public ItemStack[] getFilter() {
        return filter.clone();
    }

    protected boolean matchesFilter(ItemStack stack) {
        if (filter.length == 0) return true;
        for (ItemStack f : filter) {
            if (f == null || f.func_190926_b() || f.func_77973_b() != stack.func_77973_b()) continue;
            if (itemOnly || f.func_77960_j() == stack.func_77960_j()) return true;
        }
        return false;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return super.func_75214_a(stack) && matchesFilter(stack);
    }
}
