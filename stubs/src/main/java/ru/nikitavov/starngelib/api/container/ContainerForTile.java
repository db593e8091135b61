// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.container.ContainerForTile (plain replacement, see README).
package ru.nikitavov.starngelib.api.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;

/**
 * Container of a tile. index: a slot counter for subclasses (starts at 0, nothing here moves it).
 * canInteractWith is always true.
 */
public class ContainerForTile<T extends TileEntity> extends Container {
    public final T tile;
    protected final EntityPlayer player;
    protected int index = 0;

    public ContainerForTile(EntityPlayer player, T tile) {
        this.player = player;
        this.tile = tile;
    }

    /** 27 main-inventory slots (3 rows of 9, player slots 9-35), then the 9 hotbar slots (0-8). */
    protected void addInventoryPlayer(EntityPlayer player, int invX, int stepX, int invY, int stepY, int hotbarX, int hotbarStepX, int hotbarY) {
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                func_75146_a(new Slot(player.field_71071_by, 9 + row * 9 + col, invX + col * stepX, invY + row * stepY));
        for (int col = 0; col < 9; col++)
            func_75146_a(new Slot(player.field_71071_by, col, hotbarX + col * hotbarStepX, hotbarY));
    }

    /**
     * Moves stack (the content of source) into container slots start..endExclusive-1 (backwards when
     * reverse): first onto equal stacks, then into empty slots, each as far as the target slot takes
     * (isItemValid, its item limit). The source keeps the rest: stack is shrunk and put back into
     * source. True when anything moved.
     */
    protected boolean mergeItemStack(Slot source, ItemStack stack, int start, int endExclusive, boolean reverse) {
        if (stack.func_190926_b()) return false;
        ItemStack moving = stack.func_77946_l();
        int before = moving.func_190916_E();
        for (int pass = 0; pass < 2 && !moving.func_190926_b(); pass++) {
            for (int k = start; k < endExclusive && !moving.func_190926_b(); k++) {
                int i = reverse ? endExclusive - 1 - (k - start) : k;
                if (i < 0 || i >= field_75151_b.size()) continue;
                Slot target = field_75151_b.get(i);
                if (target == source || !target.func_75214_a(moving)) continue;
                ItemStack have = target.func_75211_c();
                int limit = Math.min(target.func_178170_b(moving), moving.func_77976_d());
                if (pass == 0) {
                    if (!CommonInventory.canStack(have, moving)) continue;
                    int move = Math.min(limit - have.func_190916_E(), moving.func_190916_E());
                    if (move <= 0) continue;
                    ItemStack put = have.func_77946_l();
                    put.func_190917_f(move);
                    target.func_75215_d(put);
                    moving.func_190918_g(move);
                } else {
                    if (!have.func_190926_b()) continue;
                    int move = Math.min(limit, moving.func_190916_E());
                    if (move <= 0) continue;
                    ItemStack put = moving.func_77946_l();
                    put.func_190920_e(move);
                    target.func_75215_d(put);
                    moving.func_190918_g(move);
                }
            }
        }
        int moved = before - moving.func_190916_E();
        if (moved <= 0) return false;
        stack.func_190918_g(moved);
        source.func_75215_d(stack.func_190926_b() ? ItemStack.field_190927_a : stack);
        return true;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
