// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.container.slot.SlotOutput (plain replacement, see README).
package ru.nikitavov.starngelib.api.container.slot;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.inventory.IExpansionItemHandler;

/** Output slot: players take from it (per the inventory's flags) and put nothing in. */
public class SlotOutput extends SlotExpansion {
    public SlotOutput(IExpansionItemHandler handler, int index, int x, int y) {
        super(handler, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }
}
