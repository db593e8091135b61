// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.container.slot.SlotWithFilter (plain replacement, see README).
package ru.nikitavov.starngelib.api.container.slot;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.inventory.IExpansionItemHandler;

/** Slot with an item filter; same rules as SlotInput (subclasses override func_75214_a / func_75219_a). */
public class SlotWithFilter extends SlotInput {
    public SlotWithFilter(IExpansionItemHandler handler, int index, int x, int y, boolean itemOnly, ItemStack... filter) {
        super(handler, index, x, y, itemOnly, filter);
    }
}
