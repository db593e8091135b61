// Stand-in for Forge 1.12.2's net.minecraftforge.items.IItemHandlerModifiable (plain replacement, see README).
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

import javax.annotation.Nonnull;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, @Nonnull ItemStack stack);
}
