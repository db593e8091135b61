// Stand-in for StrangeLib's ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory (plain replacement, see README).
package ru.nikitavov.starngelib.util.itemutil.inventory;

import net.minecraft.item.ItemStack;

/** CommonInventory with a filter: (insert, slot, stack) -> allowed; asked with insert=false on extraction. */
public class CustomFunctionInventory extends CommonInventory {
    protected FilterFunction filterFunction;

    public CustomFunctionInventory(int slots, boolean automationInsert, boolean automationExtract, boolean playerInsert, boolean playerExtract) {
        super(slots, automationInsert, automationExtract, playerInsert, playerExtract);
    }

    public void setFilterFunction(FilterFunction filterFunction) {
        this.filterFunction = filterFunction;
    }

    @Override
    protected boolean canInsert(int slot, ItemStack stack) {
        return filterFunction == null || filterFunction.test(true, slot, stack);
    }

    @Override
    protected boolean canExtract(int slot, ItemStack stack) {
        return filterFunction == null || filterFunction.test(false, slot, stack);
    }

    @FunctionalInterface
    public interface FilterFunction {
        boolean test(boolean insert, int slot, ItemStack stack);
    }
}
