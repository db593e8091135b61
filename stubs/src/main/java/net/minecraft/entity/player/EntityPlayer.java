// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayer (plain replacement, see README).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** The open container, null when none. */
    public Container field_71070_bA;
    private final GameProfile gameProfile;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.gameProfile = profile;
        this.field_96093_i = func_146094_a(profile);
    }

    public static UUID func_146094_a(GameProfile profile) {
        UUID id = profile.getId();
        return id != null ? id : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8));
    }

    public GameProfile func_146103_bH() { return gameProfile; }

    @Override
    public String func_70005_c_() { return gameProfile.getName(); }

    @Override
    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.OFF_HAND ? field_71071_by.field_184439_c.get(0) : field_71071_by.func_70448_g();
    }

    @Override
    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.OFF_HAND) field_71071_by.field_184439_c.set(0, stack);
        else field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
    }

    public boolean func_191521_c(ItemStack stack) { return field_71071_by.func_70441_a(stack); }

    /**
     * Vanilla reads the creative flag from the player's capabilities and has subclasses answer the
     * spectator check; here both are always false.
     */
    public boolean func_184812_l_() { return false; }
    public boolean func_175149_v() { return false; }

    /** Forge: opens a GUI through the network handler (server element; client element on the client side). */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
    }

    public void func_71053_j() {
        if (field_71070_bA != null) field_71070_bA.func_75134_a(this);
        // Vanilla falls back to the player's own inventory container rather than null, so its open
        // container is never null.
        field_71070_bA = null;
    }
}
