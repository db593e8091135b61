// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.InventoryBasic (plain replacement, see README).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** A plain fixed-size inventory (title kept, no change listeners). */
public class InventoryBasic implements IInventory {
    private final String title;
    private final NonNullList<ItemStack> stacks;

    public InventoryBasic(String title, boolean customName, int size) {
        this.title = title;
        this.stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    public String func_70005_c_() {
        return title;
    }

    @Override
    public int func_70302_i_() {
        return stacks.size();
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack s : stacks) if (!s.func_190926_b()) return false;
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < stacks.size() ? stacks.get(index) : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack s = func_70301_a(index);
        if (s.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack out = s.func_77979_a(count);
        if (s.func_190926_b()) stacks.set(index, ItemStack.field_190927_a);
        func_70296_d();
        return out;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack s = func_70301_a(index);
        if (!s.func_190926_b()) stacks.set(index, ItemStack.field_190927_a);
        return s;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        stacks.set(index, stack);
        if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_()) stack.func_190920_e(func_70297_j_());
        func_70296_d();
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }
}
