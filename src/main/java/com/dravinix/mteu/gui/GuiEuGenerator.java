/*
 * Client-side screen for the EU generator tile, built on a shared upgrade GUI base with its own
 * container and texture. Each foreground draw rebinds the texture and fills a horizontal energy
 * bar from the tile's EU buffer. Hovering over that bar's area shows the generation rate and
 * buffer figures in EU and RF.
 */
package com.dravinix.mteu.gui;

import com.dravinix.mteu.container.ContainerEuGenerator;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileEuGenerator;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.gui.GuiForTileUpgrade;

@SideOnly(Side.CLIENT)
public final class GuiEuGenerator extends GuiForTileUpgrade<TileEuGenerator, ContainerEuGenerator> {
	private static final ResourceLocation texture = new ResourceLocation(Registrar.INSTANCE.getModId(), "textures/gui/container/eu_generator.png");

	public GuiEuGenerator(EntityPlayer player, TileEuGenerator tile) {
		super(player, tile, new ContainerEuGenerator(player, tile), texture);

		field_146999_f = 214;
		field_147000_g = 195;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		initUpgradeTooltip(197, 8, 10, 10);
	}

	@Override
	protected void drawTip(int mouseX, int mouseY) {
		super.drawTip(mouseX, mouseY);
		// The hover box matches the bar drawn in drawEnergyBar: 146 by 18 pixels at offset (35,
		// 64). The bounds are strict, so the edge pixels don't count.
		if (mouseX > field_147003_i + 35 && mouseX < field_147003_i + 35 + 146) {
			if (mouseY > field_147009_r + 64 && mouseY < field_147009_r + 64 + 18)
				drawEnergyTip(mouseX, mouseY);
		}
	}

	private void drawEnergyTip(int mouseX, int mouseY) {
		List<String> info = new ArrayList<>();
		// Capped so the tooltip never reports more than MAX_BUFFER, even if the tile holds more.
		double energy = Math.min(tile.getEuBuffer(), TileEuGenerator.MAX_BUFFER);

		info.add(I18n.func_135052_a("tile.mteu.eu_generator.tip.1", tile.getEuGeneration()));
		info.add(I18n.func_135052_a("tip.eu.buffer", energy, TileEuGenerator.MAX_BUFFER));
		// RF figures are the EU figures times 4, so 250 EU shows as 1000 RF.
		info.add(I18n.func_135052_a("tip.rf.buffer", energy * 4, TileEuGenerator.MAX_BUFFER * 4));

		func_146283_a(info, mouseX, mouseY);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		GlStateManager.func_179124_c(1, 1, 1);
		field_146297_k.field_71446_o.func_110577_a(texture);

		drawEnergyBar();
	}

	private void drawEnergyBar() {
		double euBuffer = tile.getEuBuffer();

		// An empty or negative buffer draws no bar.
		if (euBuffer <= 0) return;

		// Scales the buffer to 146 pixels, so half of MAX_BUFFER gives 73. An overfull buffer
		// clamps at 146.
		int progress = (int) Math.floor(Math.min(euBuffer * 146 / TileEuGenerator.MAX_BUFFER, 146));

		func_73729_b(35, 64, 0, 238, progress, 18);
	}
}
