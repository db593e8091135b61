/*
 * Client-only screen for a TileCobbleGenerator, built over a ContainerCobbleGenerator that the
 * constructor creates for the same player and tile. All drawing comes from GuiForTile; this class
 * only supplies the texture and two fixed dimensions, and wraps the inherited background pass
 * between a pair of GlStateManager calls.
 */
package com.dravinix.mteu.gui;

import com.dravinix.mteu.container.ContainerCobbleGenerator;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileCobbleGenerator;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.gui.GuiForTile;

@SideOnly(Side.CLIENT)
public class GuiCobbleGenerator extends GuiForTile<TileCobbleGenerator, ContainerCobbleGenerator> {

	/**
	 * Created once and shared by every instance; the path is resolved under the mod id from
	 * Registrar.
	 */
	private final static ResourceLocation texture = new ResourceLocation(
			Registrar.INSTANCE.getModId(),
			"textures/gui/container/volcanic_compressor.png");

	public GuiCobbleGenerator(EntityPlayer player, TileCobbleGenerator tile) {
		super(player, tile, new ContainerCobbleGenerator(player, tile), texture);

		field_146999_f = 230;
		field_147000_g = 212;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GlStateManager.func_179147_l();

		super.func_146976_a(partialTicks, mouseX, mouseY);


		GlStateManager.func_179084_k();
	}
}
