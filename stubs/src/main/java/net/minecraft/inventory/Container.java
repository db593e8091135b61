// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Container (plain replacement, see README).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
    public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    public int field_75152_c;
    protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    /** getInventory: the stacks of every slot, in slot order. */
    public NonNullList<ItemStack> func_75138_a() {
        NonNullList<ItemStack> out = NonNullList.func_191196_a();
        for (Slot s : field_75151_b) out.add(s.func_75211_c());
        return out;
    }

    public void func_75132_a(IContainerListener listener) {
        if (field_75149_d.contains(listener)) throw new IllegalArgumentException("Listener already listening");
        field_75149_d.add(listener);
        listener.func_71110_a(this, func_75138_a());
        func_75142_b();
    }

    public void func_82847_b(IContainerListener listener) {
        field_75149_d.remove(listener);
    }

    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = field_75151_b.get(i).func_75211_c();
            if (!sameStack(field_75153_a.get(i), now)) {
                ItemStack copy = now.func_190926_b() ? ItemStack.field_190927_a : now.func_77946_l();
                field_75153_a.set(i, copy);
                for (IContainerListener l : field_75149_d) l.func_71111_a(this, i, copy);
            }
        }
    }

    private static boolean sameStack(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
        return a.func_77973_b() == b.func_77973_b() && a.func_190916_E() == b.func_190916_E()
                && a.func_77952_i() == b.func_77952_i() && ItemStack.func_77970_a(a, b);
    }

    public void func_75137_b(int id, int data) {
    }

    public void func_75141_a(int slotId, ItemStack stack) {
        func_75139_a(slotId).func_75215_d(stack);
    }

    public void func_75130_a(IInventory inventory) {
        func_75142_b();
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public void func_75134_a(EntityPlayer player) {
        // Vanilla drops the held (cursor) stack; the stand-in has no item entities, so it goes
        // back into the player's inventory instead.
        InventoryPlayer inv = player.field_71071_by;
        ItemStack held = inv.func_70445_o();
        if (!held.func_190926_b()) {
            player.func_191521_c(held);
            inv.func_70437_b(ItemStack.field_190927_a);
        }
    }

    /**
     * slotClick. PICKUP (dragType 0 = whole stack, 1 = half / one) and QUICK_MOVE are handled;
     * other click types (and clicks outside, slotId -999) do nothing here. Returns a copy of the
     * slot's stack before the click (PICKUP) or the first transfer result (QUICK_MOVE).
     */
    public ItemStack func_75144_a(int slotId, int dragType, ClickType type, EntityPlayer player) {
        if (slotId < 0 || slotId >= field_75151_b.size()) return ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(slotId);
        if (type == ClickType.QUICK_MOVE) {
            if (!slot.func_82869_a(player)) return ItemStack.field_190927_a;
            ItemStack moved = func_82846_b(player, slotId);
            ItemStack result = moved.func_190926_b() ? ItemStack.field_190927_a : moved.func_77946_l();
            // Repeat while something moved and the slot still holds the same item (as vanilla);
            // stops once the slot's count no longer shrinks.
            int lastCount = Integer.MAX_VALUE;
            while (!moved.func_190926_b() && slot.func_75216_d()
                    && ItemStack.func_179545_c(slot.func_75211_c(), moved)
                    && slot.func_75211_c().func_190916_E() < lastCount) {
                lastCount = slot.func_75211_c().func_190916_E();
                moved = func_82846_b(player, slotId);
            }
            return result;
        }
        if (type != ClickType.PICKUP || (dragType != 0 && dragType != 1)) return ItemStack.field_190927_a;

        InventoryPlayer inv = player.field_71071_by;
        ItemStack cursor = inv.func_70445_o();
        ItemStack inSlot = slot.func_75211_c();
        ItemStack before = inSlot.func_190926_b() ? ItemStack.field_190927_a : inSlot.func_77946_l();
        boolean whole = dragType == 0;

        if (inSlot.func_190926_b()) {
            if (!cursor.func_190926_b() && slot.func_75214_a(cursor)) {
                int n = Math.min(whole ? cursor.func_190916_E() : 1, slot.func_178170_b(cursor));
                if (n > 0) slot.func_75215_d(cursor.func_77979_a(n));
            }
        } else if (slot.func_82869_a(player)) {
            if (cursor.func_190926_b()) {
                int n = whole ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                ItemStack taken = slot.func_75209_a(n);
                inv.func_70437_b(taken);
                if (slot.func_75211_c().func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                slot.func_190901_a(player, inv.func_70445_o());
            } else if (slot.func_75214_a(cursor)) {
                if (canStack(inSlot, cursor)) {
                    int room = Math.min(slot.func_178170_b(cursor), cursor.func_77976_d()) - inSlot.func_190916_E();
                    int n = Math.min(whole ? cursor.func_190916_E() : 1, room);
                    if (n > 0) {
                        cursor.func_190918_g(n);
                        inSlot.func_190917_f(n);
                    }
                } else if (cursor.func_190916_E() <= slot.func_178170_b(cursor)) {
                    slot.func_75215_d(cursor);
                    inv.func_70437_b(inSlot);
                }
            } else if (cursor.func_77976_d() > 1 && canStack(inSlot, cursor)) {
                // The slot refuses the cursor's item (an output): pick its stack up onto the cursor.
                int n = inSlot.func_190916_E();
                if (n + cursor.func_190916_E() <= cursor.func_77976_d()) {
                    cursor.func_190917_f(n);
                    ItemStack taken = slot.func_75209_a(n);
                    if (slot.func_75211_c().func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_190901_a(player, taken);
                }
            }
        }
        if (inv.func_70445_o().func_190926_b()) inv.func_70437_b(ItemStack.field_190927_a);
        slot.func_75218_e();
        return before;
    }

    /** Same item, same damage/metadata and equal tags. */
    private static boolean canStack(ItemStack a, ItemStack b) {
        return ItemStack.func_179545_c(a, b) && ItemStack.func_77970_a(a, b);
    }

    /**
     * mergeItemStack: first tops up stacks of the same item in [start, end), then fills empty
     * slots, both in the given direction, respecting isItemValid and the slot and stack limits.
     * Unlike vanilla (one empty slot per call), it keeps filling empty slots until the stack is gone.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.func_77985_e()) {
            for (int k = 0; k < end - start && !stack.func_190926_b(); k++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.func_75211_c();
                if (there.func_190926_b() || !canStack(there, stack) || !slot.func_75214_a(stack)) continue;
                int max = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                int n = Math.min(stack.func_190916_E(), max - there.func_190916_E());
                if (n > 0) {
                    stack.func_190918_g(n);
                    there.func_190917_f(n);
                    slot.func_75218_e();
                    moved = true;
                }
            }
        }
        for (int k = 0; k < end - start && !stack.func_190926_b(); k++) {
            Slot slot = field_75151_b.get(reverse ? end - 1 - k : start + k);
            if (slot.func_75216_d() || !slot.func_75214_a(stack)) continue;
            int max = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
            if (max <= 0) continue;
            slot.func_75215_d(stack.func_77979_a(Math.min(max, stack.func_190916_E())));
            slot.func_75218_e();
            moved = true;
        }
        return moved;
    }
}
