// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.color.ItemColors (plain replacement, see README).
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Keeps one colour handler per item. */
public class ItemColors {
    private final Map<Item, IItemColor> handlers = new HashMap<Item, IItemColor>();

    /** For blocks: the handler goes to each block's item (blocks without an item are skipped). */
    public void func_186731_a(IItemColor handler, Block... blocks) {
        for (Block b : blocks) {
            Item item = Item.func_150898_a(b);
            if (item != null && item != Items.field_190931_a) handlers.put(item, handler);
        }
    }

    public void func_186730_a(IItemColor handler, Item... items) {
        for (Item i : items) handlers.put(i, handler);
    }

    /** colorMultiplier: -1 (no tint) when the item has no handler. */
    public int func_186728_a(ItemStack stack, int tintIndex) {
        IItemColor h = stack.func_190926_b() ? null : handlers.get(stack.func_77973_b());
        return h == null ? -1 : h.func_186726_a(stack, tintIndex);
    }

    /** Stand-in accessor: the handler registered for an item, or null. */
    @Nullable
    public IItemColor getHandler(Item item) {
        return handlers.get(item);
    }
}
