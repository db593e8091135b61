/*
 * Client-only screen for a TileDemonicForgery with the upgrade support of GuiForTileUpgrade. After
 * the inherited background, it draws a hammer sprite from the same texture, but only while the
 * tile's input inventory is not empty. The hammer is rotated by the tile's current progress, read
 * afresh on every frame.
 */
package com.dravinix.mteu.gui;

import com.dravinix.mteu.container.ContainerDemonicForgery;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileDemonicForgery;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.gui.GuiForTileUpgrade;

@SideOnly(Side.CLIENT)
public class GuiDemonicForgery extends GuiForTileUpgrade<TileDemonicForgery, ContainerDemonicForgery> {
	private int lastProgress = 0;
	private long lastUpdatedAt = 0;

	private final static ResourceLocation texture = new ResourceLocation(
			Registrar.INSTANCE.getModId(),
			"textures/gui/container/demonic_forgery.png");

	public GuiDemonicForgery(EntityPlayer player, TileDemonicForgery tile) {
		super(player, tile, new ContainerDemonicForgery(player, tile), texture);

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

		super.func_146976_a(partialTicks, mouseX, mouseY);

		if (!tile.inventoryInput.isEmpty()) {
			drawHammer();
		}

		GlStateManager.func_179084_k();
	}

	public void drawHammer() {
		boolean progressChanged = lastProgress != tile.getProgress();

		long now = System.currentTimeMillis();
		// Both conditions must hold for the fields to change. With lastUpdatedAt at 1000, a change
		// seen at 1050 is not recorded and one seen at 1101 is. The angle in rotateHammer reads
		// the tile directly, not lastProgress.
		if (lastUpdatedAt + 100 < now && progressChanged) {
			lastProgress = tile.getProgress();
			lastUpdatedAt = now;
		}

		field_146297_k.field_71446_o.func_110577_a(texture);
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(field_147003_i + 90,
				field_147009_r + 50,
				0);

		rotateHammer();

		func_73729_b(0, 0, 0, 212, 18, 18);
		GlStateManager.func_179121_F();
	}

	// Swings the hammer up to 35 degrees around its handle as progress advances
	public void rotateHammer() {
		// With progress 30 of a max of 60 the ratio is 0.5, which gives 17.5 degrees, and Math.min
		// holds any overrun at the full angle.
		float progress = Math.min(1, (float) tile.getProgress() / tile.getMaxProgress());
		GlStateManager.func_179114_b(35.f * progress, 0, 0, 1.0f);
		GlStateManager.func_179109_b(0, -15, 0);
	}
}
