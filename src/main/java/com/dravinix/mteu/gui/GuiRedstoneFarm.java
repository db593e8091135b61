/*
 * Client-side screen for the redstone farm tile: it builds a ContainerRedstoneFarm for the player
 * and tile, sets a 230x212 panel, adds the upgrade tooltip, and leaves the rest of the drawing to
 * the upgrade-aware superclass.
 */
package com.dravinix.mteu.gui;

import com.dravinix.mteu.container.ContainerRedstoneFarm;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileRedstoneFarm;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.gui.GuiForTileUpgrade;

@SideOnly(Side.CLIENT)
public class GuiRedstoneFarm extends GuiForTileUpgrade<TileRedstoneFarm, ContainerRedstoneFarm> {
    private static final ResourceLocation texture = new ResourceLocation(Registrar.INSTANCE.getModId(), "textures/gui/container/farm_redstone_orchid.png");

    public GuiRedstoneFarm(EntityPlayer player, TileRedstoneFarm tile) {
        super(player, tile, new ContainerRedstoneFarm(player, tile), texture);
        // The 230x212 size is shared by every screen in this package; the upgrade tooltip position
        // x 213 lies inside this width.
        field_146999_f = 230;
        field_147000_g = 212;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        initUpgradeTooltip(213, 8, 10, 10);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179147_l();
        // The superclass background draw sits between a paired GlStateManager enable and disable,
        // so whatever state is switched on is switched off again afterwards.
        super.func_146976_a(partialTicks, mouseX, mouseY);
        GlStateManager.func_179084_k();
    }
}
