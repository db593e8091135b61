// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.InventoryCrafting (plain replacement, see README).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryCrafting implements IInventory {
    private final NonNullList<ItemStack> stacks;
    private final int width;
    private final int height;
    private final Container eventHandler;

    public InventoryCrafting(Container eventHandler, int width, int height) {
        this.eventHandler = eventHandler;
        this.width = width;
        this.height = height;
        this.stacks = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
    }

    private void changed() {
        // A null container is skipped here, while vanilla calls onCraftMatrixChanged without a
        // check.
        if (eventHandler != null) eventHandler.func_75130_a(this);
    }

    /** getStackInRowAndColumn: first argument is the column (x), second the row (y). */
    public ItemStack func_70463_b(int x, int y) {
        if (x < 0 || x >= width || y < 0 || y >= height) return ItemStack.field_190927_a;
        return func_70301_a(x + y * width);
    }

    public int func_174922_i() {
        return width;
    }

    public int func_174923_h() {
        return height;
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
        // A negative index gives the empty stack here, whereas vanilla guards only the upper bound
        // and throws.
        return index >= 0 && index < stacks.size() ? stacks.get(index) : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack s = func_70301_a(index);
        if (s.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack out = s.func_77979_a(count);
        if (s.func_190926_b()) stacks.set(index, ItemStack.field_190927_a);
        changed();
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
        changed();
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
