/*
 * Client-only screen for a TileFusionFactory that layers recipe feedback and an energy gauge over
 * the inherited background. Each background pass draws, in order, the progress bar, ghost items
 * for the recipe's four inputs, frames on input slots that fail the recipe, and the energy bar,
 * all from live tile state. The foreground pass adds tooltips, including an energy readout over
 * the bar. Each drawing method binds the texture again before its own draws.
 */
package com.dravinix.mteu.gui;

import com.dravinix.mteu.container.ContainerFusionFactory;
import com.dravinix.mteu.helper.StackPrototype;
import com.dravinix.mteu.recipes.fusion_factory.RecipeFusionFactory;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileFusionFactory;
import com.dravinix.mteu.tile.component.ClientEnergyStorageComponent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

import ru.nikitavov.starngelib.api.gui.GuiForTileUpgrade;
import ru.nikitavov.starngelib.client.ClientTickHandler;

@SideOnly(Side.CLIENT)
public class GuiFusionFactory extends GuiForTileUpgrade<TileFusionFactory, ContainerFusionFactory> {

	private final static ResourceLocation texture = new ResourceLocation(
			Registrar.INSTANCE.getModId(),
			"textures/gui/container/fusion_factory.png");

	public GuiFusionFactory(EntityPlayer player, TileFusionFactory tile) {
		super(player, tile, new ContainerFusionFactory(player, tile), texture);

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
		drawProgress();
		drawFilters();
		drawInvalidSlots();
		drawEnergyBar();

		GlStateManager.func_179084_k();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		drawTip(mouseX, mouseY);
	}

	@Override
	protected void drawTip(int mouseX, int mouseY) {
		super.drawTip(mouseX, mouseY);

		// Both axes use strict bounds, so the edge pixels do not count. The 16-by-56 area at
		// offsets 25 and 38 is exactly where drawEnergyBar draws its 14 rows of 4 pixels.
		if (mouseX > field_147003_i + 25 && mouseX < field_147003_i + 25 + 16
				&& mouseY > field_147009_r + 38 && mouseY < field_147009_r + 38 + 56) {
			drawEnergyTip(mouseX, mouseY);
		}
	}

	protected void drawEnergyTip(int mouseX, int mouseY) {
		List<String> info = new ArrayList<>();
		ClientEnergyStorageComponent energy = tile.syncInventoryEnergy;

		info.add(I18n.func_135052_a("tip.rf.stored", energy.energyStored));
		info.add(I18n.func_135052_a("tip.rf.max", energy.maxEnergyStored));

		func_146283_a(info, mouseX, mouseY);
	}

	public void drawProgress() {
		// The drawn width is this ratio times 99. For example, 50 of 200 gives round(24.75), which
		// is 25 pixels.
		double progress = (double) tile.getProgress() / tile.getMaxProgress();

		if (progress <= 0) return;

		field_146297_k.field_71446_o.func_110577_a(texture);
		func_73729_b(
				field_147003_i + 59,
				field_147009_r + 45,
				0, 212,
				(int) Math.round(99 * progress),
				42);
	}

	// Renders the recipe's expected inputs as faded ghost items in the input slots
	public void drawFilters() {
		RecipeFusionFactory recipe = tile.getRecipe();

		if (recipe == null || recipe == RecipeFusionFactory.NULL) {
			return;
		}

		StackPrototype[] input = recipe.getInput();

		GlStateManager.func_179094_E();
		RenderItem renderItem = field_146297_k.func_175599_af();
		// Both z levels are saved so they can be put back after the items are drawn at 50.
		float zLevelBefore = field_73735_i;
		float renderItemZLevelBefore = renderItem.field_77023_b;

		field_73735_i = 50.0F;
		renderItem.field_77023_b = 50.0F;
		for (int i = 0; i < 4; i++) {
			StackPrototype toDraw = input[i];
			List<ItemStack> validStacks = toDraw.getValidStacks().asList();
			if (validStacks.isEmpty()) {
				continue;
			}

			// The slots form a diamond: index 0 at (72,38), 1 at (52,58), 2 at (92,58) and 3 at
			// (72,78).
			int xo = i == 0 || i == 3 ? 72 : i == 1 ? 52 : 92;
			int yo = i == 1 || i == 2 ? 58 : i == 0 ? 38 : 78;
			// Each valid stack is shown for 40 ticks in turn. With 3 stacks at tick 95, 95 % 120
			// is 95 and 95 / 40 is 2, so the third stack is shown.
			int stackIndex = (ClientTickHandler.ticksInGame % (validStacks.size() * 40)) / 40;
			ItemStack renderStack = validStacks.get(stackIndex);
			if (renderStack.func_77960_j() == OreDictionary.WILDCARD_VALUE) {
				renderStack = renderStack.func_77946_l();
				renderStack.func_77964_b(0);
			}
			renderItem.func_180450_b(renderStack, field_147003_i + xo, field_147009_r + yo);
		}

		// Each slot area is drawn again over the rendered items, using its own screen offsets as
		// texture coordinates. The func_179143_c and func_179131_c settings are set back to 515
		// and all ones afterwards.
		GlStateManager.func_179143_c(516);
		GlStateManager.func_179147_l();
		GlStateManager.func_179131_c(0.8F, 0.8F, 0.8F, 0.1F);
		field_146297_k.func_110434_K().func_110577_a(texture);
		for (int i = 0; i < 4; i++) {
			int xo = i == 0 || i == 3 ? 72 : i == 1 ? 52 : 92;
			int yo = i == 1 || i == 2 ? 58 : i == 0 ? 38 : 78;
			func_73729_b(field_147003_i + xo,
					field_147009_r + yo,
					xo, yo,
					16, 16);
		}

		GlStateManager.func_179143_c(515);
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		field_73735_i = zLevelBefore;
		renderItem.field_77023_b = renderItemZLevelBefore;
		GlStateManager.func_179121_F();
	}

	public void drawInvalidSlots() {

		RecipeFusionFactory recipe = tile.getRecipe();

		if (recipe == RecipeFusionFactory.NULL) {
			return;
		}

		field_146297_k.func_110434_K().func_110577_a(texture);
		for (int i = 0; i < 4; i++) {

			// The frames are 20 pixels wide and start 2 pixels left of and above each 16-pixel
			// slot used by drawFilters, so they surround it.
			int x = i == 0 || i == 3 ? 70 : i == 1 ? 50 : 90;
			int y = i == 1 || i == 2 ? 56 : i == 0 ? 36 : 76;

			// A stack that fails even when count is ignored gets the frame at (99,212). One that
			// matches the item but not the count gets the frame at (99,232), and a full match
			// draws nothing.
			if (!recipe.matchesIgnoreCount(tile.inventoryInput.getStackInSlot(i), i)) {
				func_73729_b(field_147003_i + x, field_147009_r + y,
						99, 212,
						20, 20);
			} else if (!recipe.matches(tile.inventoryInput.getStackInSlot(i), i)) {
				func_73729_b(field_147003_i + x, field_147009_r + y,
						99, 232,
						20, 20);
			}
		}
	}

	// Energy bar is filled bottom-up in 4-pixel segments, with a partial segment on top
	protected void drawEnergyBar() {

		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		ClientEnergyStorageComponent energy = tile.syncInventoryEnergy;

		final int stored = energy.energyStored;
		final int max = energy.maxEnergyStored;
		// Storing 30000 of 100000 gives 0.3, and 56 × 0.3 = 16.8 rounds to 17 pixels. That makes 4
		// full segments with a 1-pixel remainder.
		final float percentage = max == 0 ? 0 : (float) stored / max;
		final int pixels = Math.round((14 * 4) * percentage);

		final int fullQuads = pixels / 4;
		final int yOffsetQuads = 14 - fullQuads;
		final int partialQuads = pixels % 4;

		// The full segments fill the last fullQuads of the 14 rows. With 4 full segments they sit
		// in rows 10 to 13, at y offsets 78 to 90.
		for (int i = yOffsetQuads; i < yOffsetQuads + fullQuads; i++) {
			func_73729_b(field_147003_i + 25, field_147009_r + 38 + (i * 4), 119, 212, 16, 4);
		}

		if (partialQuads > 0) {
			// This piece ends exactly where the top full segment begins. It takes the bottom
			// partialQuads rows of the 4-row source band starting at 212; a 1-pixel piece comes
			// from v 215.
			func_73729_b(field_147003_i + 25, field_147009_r + 38 + (yOffsetQuads * 4) - partialQuads, 119, 216 - partialQuads, 16, partialQuads);
		}
	}
}
