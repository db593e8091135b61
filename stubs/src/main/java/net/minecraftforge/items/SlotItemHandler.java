// Stand-in for Forge 1.12.2's net.minecraftforge.items.SlotItemHandler (plain replacement, see README).
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import javax.annotation.Nonnull;

/** A container slot over one slot of an IItemHandler (the vanilla inventory given to Slot is an empty one). */
public class SlotItemHandler extends Slot {
    /**
     * Every slot of this class shares this one inventory, and vanilla Slot's same-inventory test
     * compares inventories, so here any two such slots count as one inventory; Forge's slot
     * overrides that test to compare the item handlers instead.
     */
    private static final IInventory EMPTY = new IInventory() {
        @Override public int func_70302_i_() { return 0; }
        @Override public boolean func_191420_l() { return true; }
        @Override public ItemStack func_70301_a(int index) { return ItemStack.field_190927_a; }
        @Override public ItemStack func_70298_a(int index, int count) { return ItemStack.field_190927_a; }
        @Override public ItemStack func_70304_b(int index) { return ItemStack.field_190927_a; }
        @Override public void func_70299_a(int index, ItemStack stack) { }
        @Override public int func_70297_j_() { return 0; }
        @Override public void func_70296_d() { }
        @Override public boolean func_70300_a(EntityPlayer player) { return false; }
        @Override public boolean func_94041_b(int index, ItemStack stack) { return false; }
    };

    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(EMPTY, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    public IItemHandler getItemHandler() {
        return itemHandler;
    }

    @Override
    public boolean func_75214_a(@Nonnull ItemStack stack) {
        return !stack.func_190926_b() && itemHandler.isItemValid(index, stack);
    }

    @Nonnull
    @Override
    public ItemStack func_75211_c() {
        return itemHandler.getStackInSlot(index);
    }

    @Override
    public boolean func_75216_d() {
        return !func_75211_c().func_190926_b();
    }

    /** Needs an IItemHandlerModifiable (as Forge's does). */
    @Override
    public void func_75215_d(@Nonnull ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        func_75218_e();
    }

    @Override
    public int func_75219_a() {
        return itemHandler.getSlotLimit(index);
    }

    /** How many of this stack the slot could hold in total, asked of the handler by a simulated insert. */
    @Override
    public int func_178170_b(@Nonnull ItemStack stack) {
        ItemStack probe = stack.func_77946_l();
        int wanted = probe.func_77976_d();
        probe.func_190920_e(wanted);
        ItemStack current = itemHandler.getStackInSlot(index);
        if (itemHandler instanceof IItemHandlerModifiable) {
            IItemHandlerModifiable modifiable = (IItemHandlerModifiable) itemHandler;
            modifiable.setStackInSlot(index, ItemStack.field_190927_a);
            ItemStack rest = modifiable.insertItem(index, probe, true);
            modifiable.setStackInSlot(index, current);
            return wanted - rest.func_190916_E();
        }
        ItemStack rest = itemHandler.insertItem(index, probe, true);
        return current.func_190916_E() + wanted - rest.func_190916_E();
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return !itemHandler.extractItem(index, 1, true).func_190926_b();
    }

    @Nonnull
    @Override
    public ItemStack func_75209_a(int amount) {
        return itemHandler.extractItem(index, amount, false);
    }
}
