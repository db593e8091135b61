// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.container.slot.SlotExpansion (plain replacement, see README).
package ru.nikitavov.starngelib.api.container.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

import ru.nikitavov.starngelib.util.itemutil.inventory.IExpansionItemHandler;

/**
 * Container slot over slot index of an IExpansionItemHandler (usually the tile's MultipleInventory),
 * by its player side: insert / take per the inventory's player flags and filter; taking and putting
 * ignore the automation flags.
 */
public class SlotExpansion extends SlotItemHandler {
    protected final IExpansionItemHandler handler;
    protected final int index;

    public SlotExpansion(IExpansionItemHandler handler, int index, int x, int y) {
        super(handler, index, x, y);
        this.handler = handler;
        this.index = index;
    }

    public IExpansionItemHandler getHandler() {
        return handler;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return !stack.func_190926_b() && handler.canPlayerInsert(index, stack);
    }

    @Override
    public ItemStack func_75211_c() {
        return handler.getStackInSlot(index);
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        handler.setStackInSlot(index, stack);
        func_75218_e();
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        return handler.extractItem(index, amount, false, true);
    }

    @Override
    public int func_75219_a() {
        return handler.getSlotLimit(index);
    }

    @Override
    public int func_178170_b(ItemStack stack) {
        return handler.getItemStackLimit(index, stack);
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return handler.canPlayerExtract(index);
    }
}
