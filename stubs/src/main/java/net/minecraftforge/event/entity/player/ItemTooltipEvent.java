// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.ItemTooltipEvent (plain replacement, see README).
package net.minecraftforge.event.entity.player;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

import javax.annotation.Nullable;
import java.util.List;

/** Posted by ItemStack.getTooltip after the item added its lines; listeners may change the list. */
public class ItemTooltipEvent extends Event {
    private final ItemStack itemStack;
    @Nullable
    private final EntityPlayer entityPlayer;
    private final List<String> toolTip;
    private final ITooltipFlag flags;

    public ItemTooltipEvent(ItemStack itemStack, @Nullable EntityPlayer entityPlayer, List<String> toolTip, ITooltipFlag flags) {
        this.itemStack = itemStack;
        this.entityPlayer = entityPlayer;
        this.toolTip = toolTip;
        this.flags = flags;
    }

    public ItemStack getItemStack() { return itemStack; }

    /** The mutable tooltip lines. */
    public List<String> getToolTip() { return toolTip; }

    @Nullable
    public EntityPlayer getEntityPlayer() { return entityPlayer; }

    public ITooltipFlag getFlags() { return flags; }
}
