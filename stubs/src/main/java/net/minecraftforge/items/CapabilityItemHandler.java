// Stand-in for Forge 1.12.2's net.minecraftforge.items.CapabilityItemHandler (plain replacement, see README).
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

/** ITEM_HANDLER_CAPABILITY saves an IItemHandlerModifiable as a list of {Slot, stack} compounds. */
public class CapabilityItemHandler {
    /**
     * Built when this class loads, so it is never null here; in Forge the field is filled by
     * capability injection once the capability is registered, and is null before that.
     */
    public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<>("net.minecraftforge.items.IItemHandler",
            new Capability.IStorage<IItemHandler>() {
                @Override
                public NBTBase writeNBT(Capability<IItemHandler> capability, IItemHandler instance, EnumFacing side) {
                    NBTTagList list = new NBTTagList();
                    for (int i = 0; i < instance.getSlots(); i++) {
                        ItemStack stack = instance.getStackInSlot(i);
                        if (stack.func_190926_b()) continue;
                        NBTTagCompound tag = new NBTTagCompound();
                        tag.func_74768_a("Slot", i);
                        stack.func_77955_b(tag);
                        list.func_74742_a(tag);
                    }
                    return list;
                }

                @Override
                public void readNBT(Capability<IItemHandler> capability, IItemHandler instance, EnumFacing side, NBTBase base) {
                    if (!(instance instanceof IItemHandlerModifiable))
                        throw new IllegalArgumentException("IItemHandler instance does not implement IItemHandlerModifiable");
                    IItemHandlerModifiable handler = (IItemHandlerModifiable) instance;
                    NBTTagList list = (NBTTagList) base;
                    for (int i = 0; i < list.func_74745_c(); i++) {
                        NBTTagCompound tag = list.func_150305_b(i);
                        int slot = tag.func_74762_e("Slot");
                        if (slot >= 0 && slot < handler.getSlots()) handler.setStackInSlot(slot, new ItemStack(tag));
                    }
                }
            }, () -> new ItemStackHandler());
}
