/*
 * Client-only screen for a plate fabricator that adds no behaviour and passes the player and
 * fabricator tile straight to GuiFabricator's constructor.
 */
package com.dravinix.mteu.gui;

import com.dravinix.mteu.tile.TileFabricator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiPlateFabricator extends GuiFabricator{
    public GuiPlateFabricator(EntityPlayer player, TileFabricator tile) {
        super(player, tile);
    }
}
