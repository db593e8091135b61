// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.EntityPlayerSP (plain replacement, see README).
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** The client-side player: no network, just a player in the client world. */
public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World world, GameProfile profile) {
        super(world, profile);
    }
}
