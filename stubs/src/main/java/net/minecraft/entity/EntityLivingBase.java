// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityLivingBase (plain replacement, see README).
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Held items only; EntityPlayer keeps them in its inventory instead. */
public abstract class EntityLivingBase extends Entity {
    private ItemStack mainHand = ItemStack.field_190927_a;
    private ItemStack offHand = ItemStack.field_190927_a;

    public EntityLivingBase(World world) { super(world); }

    public ItemStack func_184586_b(EnumHand hand) { return hand == EnumHand.OFF_HAND ? offHand : mainHand; }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.OFF_HAND) offHand = stack;
        else mainHand = stack;
    }

    public ItemStack func_184614_ca() { return func_184586_b(EnumHand.MAIN_HAND); }
    public ItemStack func_184592_cb() { return func_184586_b(EnumHand.OFF_HAND); }
}
