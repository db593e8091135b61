/*
 * Client-only screen for a gear fabricator that adds nothing of its own and hands the player and
 * fabricator tile to GuiFabricator.
 */
package com.dravinix.mteu.gui;

import com.dravinix.mteu.tile.TileFabricator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiGearFabricator extends GuiFabricator{
    public GuiGearFabricator(EntityPlayer player, TileFabricator tile) {
    super(player, tile);
    }
}
