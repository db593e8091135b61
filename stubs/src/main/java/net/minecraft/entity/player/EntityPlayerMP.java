// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayerMP (plain replacement, see README).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

/** Server player; there is no network, so the listener calls that would send packets do nothing. */
public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    public int field_71139_cq;

    public EntityPlayerMP(World world, GameProfile profile) { super(world, profile); }

    public void func_71117_bO() { field_71139_cq = field_71139_cq % 100 + 1; }

    @Override public void func_71110_a(Container container, NonNullList<ItemStack> items) {}
    @Override public void func_71111_a(Container container, int slot, ItemStack stack) {}
    @Override public void func_71112_a(Container container, int id, int value) {}
    @Override public void func_175173_a(Container container, IInventory inventory) {}
}
