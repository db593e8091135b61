// Stand-in for StrangeLib's ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory (plain replacement, see README).
package ru.nikitavov.starngelib.util.itemutil.inventory;

import java.util.Arrays;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.util.reflection.ChangedTile;

/**
 * Fixed-size item inventory. Flags: (automationInsert, automationExtract, playerInsert, playerExtract).
 * Forge's insertItem/extractItem are the automation (capability) side; slots use the player side.
 * getStackInSlot returns the live stack. Choices: force=true ignores the flags and the filter;
 * insertItem(stack, simulate, force) is all-or-nothing (nothing moves unless everything fits, first
 * onto equal stacks, then into empty slots). NBT reading does not call onContentsChanged.
 */
public class CommonInventory implements IExpansionItemHandler {
    protected final ItemStack[] stacks;
    protected final boolean automationInsert;
    protected final boolean automationExtract;
    protected final boolean playerInsert;
    protected final boolean playerExtract;
    protected int slotLimit = 64;
    protected ChangedTile changedTile;

    public CommonInventory(int slots, boolean automationInsert, boolean automationExtract, boolean playerInsert, boolean playerExtract) {
        this.stacks = new ItemStack[Math.max(0, slots)];
        Arrays.fill(stacks, ItemStack.field_190927_a);
        this.automationInsert = automationInsert;
        this.automationExtract = automationExtract;
        this.playerInsert = playerInsert;
        this.playerExtract = playerExtract;
    }

    public void setChangedTile(ChangedTile changedTile) {
        this.changedTile = changedTile;
    }

    public void onContentsChanged(int slot) {
        if (changedTile != null) changedTile.setChanged(true);
    }

    /** Filter hooks (insert / extract); true here. */
    protected boolean canInsert(int slot, ItemStack stack) {
        return true;
    }

    protected boolean canExtract(int slot, ItemStack stack) {
        return true;
    }

    protected int getStackLimit(int slot, @Nonnull ItemStack stack) {
        return Math.min(getSlotLimit(slot), stack.func_77976_d());
    }

    public void setSlotLimit(int slotLimit) {
        this.slotLimit = slotLimit;
    }

    @Override
    public int getSlots() {
        return stacks.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack == null ? ItemStack.field_190927_a : stack;
        onContentsChanged(slot);
    }

    @Override
    public int getSlotLimit(int slot) {
        return slotLimit;
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        return canInsert(slot, stack);
    }

    public boolean isEmpty() {
        for (ItemStack s : stacks) if (!s.func_190926_b()) return false;
        return true;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        return insertItem(slot, stack, simulate, false);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return extractItem(slot, amount, simulate, false);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate, boolean force) {
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        if (!force && (!automationInsert || !canInsert(slot, stack))) return stack;
        int room = room(slot, stack);
        if (room <= 0) return stack;
        int move = Math.min(room, stack.func_190916_E());
        if (!simulate) put(slot, stack, move);
        if (move >= stack.func_190916_E()) return ItemStack.field_190927_a;
        ItemStack rest = stack.func_77946_l();
        rest.func_190920_e(stack.func_190916_E() - move);
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate, boolean force) {
        ItemStack have = stacks[slot];
        if (amount <= 0 || have.func_190926_b()) return ItemStack.field_190927_a;
        if (!force && (!automationExtract || !canExtract(slot, have))) return ItemStack.field_190927_a;
        int take = Math.min(amount, have.func_190916_E());
        ItemStack out = have.func_77946_l();
        out.func_190920_e(take);
        if (!simulate) {
            if (take >= have.func_190916_E()) stacks[slot] = ItemStack.field_190927_a;
            else have.func_190918_g(take);
            onContentsChanged(slot);
        }
        return out;
    }

    @Override
    public boolean canPlayerInsert(int slot, ItemStack stack) {
        return playerInsert && canInsert(slot, stack);
    }

    @Override
    public boolean canPlayerExtract(int slot) {
        return playerExtract && canExtract(slot, stacks[slot]);
    }

    @Override
    public int getItemStackLimit(int slot, ItemStack stack) {
        return getStackLimit(slot, stack);
    }

    /** Puts the whole stack into the inventory; true when it all fits (else nothing moves). */
    public boolean insertItem(ItemStack stack, boolean simulate, boolean force) {
        if (stack.func_190926_b()) return true;
        if (fill(stack, force, false) > 0) return false;
        if (!simulate) fill(stack, force, true);
        return true;
    }

    private int fill(ItemStack stack, boolean force, boolean doIt) {
        int left = stack.func_190916_E();
        for (int pass = 0; pass < 2 && left > 0; pass++) {
            for (int i = 0; i < stacks.length && left > 0; i++) {
                if (stacks[i].func_190926_b() != (pass == 1)) continue;
                if (!force && (!automationInsert || !canInsert(i, stack))) continue;
                int move = Math.min(room(i, stack), left);
                if (move <= 0) continue;
                if (doIt) put(i, stack, move);
                left -= move;
            }
        }
        return left;
    }

    private int room(int slot, ItemStack stack) {
        ItemStack have = stacks[slot];
        int limit = getStackLimit(slot, stack);
        if (have.func_190926_b()) return limit;
        if (!canStack(have, stack)) return 0;
        return limit - have.func_190916_E();
    }

    private void put(int slot, ItemStack stack, int count) {
        if (stacks[slot].func_190926_b()) {
            ItemStack s = stack.func_77946_l();
            s.func_190920_e(count);
            stacks[slot] = s;
        } else {
            stacks[slot].func_190917_f(count);
        }
        onContentsChanged(slot);
    }

    public static boolean canStack(ItemStack a, ItemStack b) {
        return !a.func_190926_b() && !b.func_190926_b() && ItemStack.func_179545_c(a, b) && ItemStack.func_77970_a(a, b);
    }

    public NBTTagCompound writeToNbt() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("Size", stacks.length);
        for (int i = 0; i < stacks.length; i++)
            if (!stacks[i].func_190926_b()) tag.func_74782_a("Slot" + i, stacks[i].func_77955_b(new NBTTagCompound()));
        return tag;
    }

    public void readFromNbt(NBTTagCompound tag) {
        for (int i = 0; i < stacks.length; i++)
            stacks[i] = tag.func_74764_b("Slot" + i) ? new ItemStack(tag.func_74775_l("Slot" + i)) : ItemStack.field_190927_a;
    }
}
