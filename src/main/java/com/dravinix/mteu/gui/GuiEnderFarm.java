/*
 * Client-only screen for a TileEnderFarm with the upgrade tooltip of GuiForTileUpgrade. It adds no
 * drawing of its own and only wraps the inherited background pass between a pair of GlStateManager
 * calls.
 */
package com.dravinix.mteu.gui;

import com.dravinix.mteu.container.ContainerEnderFarm;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileEnderFarm;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.gui.GuiForTileUpgrade;

@SideOnly(Side.CLIENT)
public class GuiEnderFarm extends GuiForTileUpgrade<TileEnderFarm, ContainerEnderFarm> {

	private final static ResourceLocation texture = new ResourceLocation(
			Registrar.INSTANCE.getModId(),
			"textures/gui/container/farm_ender_lily.png");

	public GuiEnderFarm(EntityPlayer player, TileEnderFarm tile) {
		super(player, tile, new ContainerEnderFarm(player, tile), texture);

		field_146999_f = 230;
		field_147000_g = 212;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		// Runs after super.func_73866_w_ on each initialisation. The same four values are used by
		// the forgery and fusion factory screens.
		initUpgradeTooltip(213, 8, 10, 10);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GlStateManager.func_179147_l();

		super.func_146976_a(partialTicks, mouseX, mouseY);

		GlStateManager.func_179084_k();
	}
}
