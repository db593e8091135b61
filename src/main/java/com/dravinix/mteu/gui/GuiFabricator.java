/*
 * Client-only screen for a TileFabricator that draws an animated press on every frame, after the
 * inherited background. The first 32x32 texture region is drawn shifted down by getPressOffset,
 * which rises and falls with the tile's progress. The second region is then drawn at the unshifted
 * position.
 */
package com.dravinix.mteu.gui;

import com.dravinix.mteu.container.ContainerFabricator;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileFabricator;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.gui.GuiForTile;

@SideOnly(Side.CLIENT)
public class GuiFabricator extends GuiForTile<TileFabricator, ContainerFabricator> {

	private int lastProgress = 0;
	private long lastUpdatedAt = 0;

	private final static ResourceLocation texture = new ResourceLocation(
			Registrar.INSTANCE.getModId(),
			"textures/gui/container/fabricator.png");

	public GuiFabricator(EntityPlayer player, TileFabricator tile) {
		super(player, tile, new ContainerFabricator(player, tile), texture);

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
		drawPress();

		GlStateManager.func_179084_k();
	}

	public void drawPress() {
		boolean progressChanged = lastProgress != tile.getProgress();

		long now = System.currentTimeMillis();
		if (lastUpdatedAt + 100 < now && progressChanged) {
			lastProgress = tile.getProgress();
			lastUpdatedAt = now;
		}

		field_146297_k.field_71446_o.func_110577_a(texture);
		// The y expression is a float because getPressOffset returns one, so fractional offsets
		// are passed through as they are.
		func_175174_a(field_147003_i + 99,
				field_147009_r + 37 + getPressOffset(),
				0, 212,
				32, 32);

		func_73729_b(field_147003_i + 99,
				field_147009_r + 37,
				32, 212,
				32, 32);
	}

	// Press moves down during the first half of the cycle and back up during the second
	public float getPressOffset() {
		int maxProgress = tile.getMaxProgress();

		// Guards the division below, so a zero or negative max leaves the press at rest.
		if (maxProgress <= 0) return 0;

		float progress = Math.min(1, (float) tile.getProgress() / maxProgress);

		// Progress 0.3 gives 9.6 pixels, 0.8 folds to 0.2 and gives 6.4, and both ends give 0. The
		// peak of 16 comes at the midpoint.
		if (progress > 0.5f)
			progress = 1 - progress;

		return progress * 32;
	}
}
