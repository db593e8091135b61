// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.InventoryPlayer (plain replacement, see README).
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import java.util.Arrays;
import java.util.List;

/** Slots 0-35 main (0-8 hotbar), 36-39 armour, 40 off hand; plus the stack held by the mouse. */
public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> all = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack itemStack = ItemStack.field_190927_a;

    public InventoryPlayer(EntityPlayer player) { this.field_70458_d = player; }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    public void func_70437_b(ItemStack stack) { itemStack = stack; }
    public ItemStack func_70445_o() { return itemStack; }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.size(); i++) if (field_70462_a.get(i).func_190926_b()) return i;
        return -1;
    }

    /**
     * Tops up equal stacks first, then fills empty main slots; the given stack shrinks by what was taken.
     * True when anything was taken.
     */
    public boolean func_70441_a(ItemStack stack) {
        // When topping up equal stacks, vanilla tries the selected hotbar slot and then the off
        // hand first; this stub only scans main slots from 0 upward.
        if (stack.func_190926_b()) return false;
        int before = stack.func_190916_E();
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            ItemStack s = field_70462_a.get(i);
            if (!s.func_190926_b() && ItemStack.func_179545_c(s, stack) && ItemStack.func_77970_a(s, stack) && s.func_77985_e()) {
                int room = Math.min(s.func_77976_d(), func_70297_j_()) - s.func_190916_E();
                int n = Math.min(room, stack.func_190916_E());
                if (n > 0) {
                    s.func_190917_f(n);
                    stack.func_190918_g(n);
                }
            }
        }
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                int n = Math.min(Math.min(stack.func_77976_d(), func_70297_j_()), stack.func_190916_E());
                ItemStack put = stack.func_77946_l();
                put.func_190920_e(n);
                field_70462_a.set(i, put);
                stack.func_190918_g(n);
            }
        }
        return stack.func_190916_E() < before;
    }

    private NonNullList<ItemStack> listFor(int[] index) {
        for (NonNullList<ItemStack> l : all) {
            if (index[0] < l.size()) return l;
            index[0] -= l.size();
        }
        return null;
    }

    @Override public int func_70302_i_() { return 41; }

    @Override
    public boolean func_191420_l() {
        for (NonNullList<ItemStack> l : all) for (ItemStack s : l) if (!s.func_190926_b()) return false;
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        int[] i = {index};
        NonNullList<ItemStack> l = listFor(i);
        return l == null ? ItemStack.field_190927_a : l.get(i[0]);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        int[] i = {index};
        NonNullList<ItemStack> l = listFor(i);
        if (l == null || l.get(i[0]).func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack taken = l.get(i[0]).func_77979_a(count);
        if (l.get(i[0]).func_190926_b()) l.set(i[0], ItemStack.field_190927_a);
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        int[] i = {index};
        NonNullList<ItemStack> l = listFor(i);
        if (l == null) return ItemStack.field_190927_a;
        ItemStack s = l.get(i[0]);
        l.set(i[0], ItemStack.field_190927_a);
        return s;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        int[] i = {index};
        NonNullList<ItemStack> l = listFor(i);
        if (l != null) l.set(i[0], stack);
    }

    @Override public int func_70297_j_() { return 64; }
    /**
     * Vanilla increases a change counter here; this stub does nothing.
     */
    @Override public void func_70296_d() {}
    /**
     * Vanilla refuses a dead player or one farther away than a squared distance of 64, but this
     * stub accepts any player.
     */
    @Override public boolean func_70300_a(EntityPlayer player) { return true; }
    @Override public boolean func_94041_b(int index, ItemStack stack) { return true; }

    public void func_174889_b(EntityPlayer player) {}
    public void func_174886_c(EntityPlayer player) {}
    public int func_174887_a_(int id) { return 0; }
    public void func_174885_b(int id, int value) {}
    public int func_174890_g() { return 0; }
    public void func_174888_l() { for (NonNullList<ItemStack> l : all) l.clear(); }
    public String func_70005_c_() { return "container.inventory"; }
    public boolean func_145818_k_() { return false; }
}
