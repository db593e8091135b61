// Stand-in for StrangeLib's ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory (plain replacement, see README).
package ru.nikitavov.starngelib.util.itemutil.inventory;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Several inventories joined in the given order: joined slot n is (inventory, local slot). Each
 * call goes to that inventory (its own automation / player rules); a plain IItemHandlerModifiable
 * is treated as open to players and uses its own insert/extract for forced moves.
 */
public class MultipleInventory implements IExpansionItemHandler {
    private final IItemHandlerModifiable[] inventories;
    private final int[] invOf;
    private final int[] slotOf;

    public MultipleInventory(IItemHandlerModifiable... inventories) {
        this.inventories = inventories == null ? new IItemHandlerModifiable[0] : inventories.clone();
        int total = 0;
        for (IItemHandlerModifiable h : this.inventories) total += h.getSlots();
        invOf = new int[total];
        slotOf = new int[total];
        int n = 0;
        for (int i = 0; i < this.inventories.length; i++)
            for (int s = 0; s < this.inventories[i].getSlots(); s++, n++) {
                invOf[n] = i;
                slotOf[n] = s;
            }
    }

    public IItemHandlerModifiable[] getInventories() {
        return inventories.clone();
    }

    public IItemHandlerModifiable getInventory(int slot) {
        return inventories[invOf[slot]];
    }

    public int getSlotInInventory(int slot) {
        return slotOf[slot];
    }

    private IExpansionItemHandler exp(int slot) {
        IItemHandlerModifiable h = getInventory(slot);
        return h instanceof IExpansionItemHandler ? (IExpansionItemHandler) h : null;
    }

    @Override
    public int getSlots() {
        return invOf.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return getInventory(slot).getStackInSlot(slotOf[slot]);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        getInventory(slot).setStackInSlot(slotOf[slot], stack);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        return getInventory(slot).insertItem(slotOf[slot], stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return getInventory(slot).extractItem(slotOf[slot], amount, simulate);
    }

    @Override
    public int getSlotLimit(int slot) {
        return getInventory(slot).getSlotLimit(slotOf[slot]);
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        IItemHandlerModifiable h = getInventory(slot);
        return !(h instanceof CommonInventory) || ((CommonInventory) h).isItemValid(slotOf[slot], stack);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate, boolean force) {
        IExpansionItemHandler e = exp(slot);
        return e != null ? e.insertItem(slotOf[slot], stack, simulate, force) : insertItem(slot, stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate, boolean force) {
        IExpansionItemHandler e = exp(slot);
        return e != null ? e.extractItem(slotOf[slot], amount, simulate, force) : extractItem(slot, amount, simulate);
    }

    @Override
    public boolean canPlayerInsert(int slot, ItemStack stack) {
        IExpansionItemHandler e = exp(slot);
        return e == null || e.canPlayerInsert(slotOf[slot], stack);
    }

    @Override
    public boolean canPlayerExtract(int slot) {
        IExpansionItemHandler e = exp(slot);
        return e == null || e.canPlayerExtract(slotOf[slot]);
    }

    @Override
    public int getItemStackLimit(int slot, ItemStack stack) {
        IExpansionItemHandler e = exp(slot);
        return e != null ? e.getItemStackLimit(slotOf[slot], stack) : Math.min(getSlotLimit(slot), stack.func_77976_d());
    }

    public boolean isEmpty() {
        for (int i = 0; i < getSlots(); i++) if (!getStackInSlot(i).func_190926_b()) return false;
        return true;
    }
}
