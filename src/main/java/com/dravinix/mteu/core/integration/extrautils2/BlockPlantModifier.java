/*
 * When the config flags for the ender lily or red orchid are set, postInit reaches each plant's
 * block through its XU2 item and passes false to a block setter. The tooltip handler adds two
 * translated lines to that plant's item. Both methods read the same flags, so the lines appear
 * only for a plant whose flag is set.
 */
package com.dravinix.mteu.core.integration.extrautils2;

import com.dravinix.mteu.config.Config;
import com.rwtema.extrautils2.backend.entries.XU2Entries;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BlockPlantModifier {
	public static void postInit() {
		if (Config.EXTRAUTILS.disableEnderLilyGrowth) {
			Item enderlily = XU2Entries.blockEnderLilly.get().func_77973_b();

			// If the entry's item is not an ItemBlock, no block can be reached and the flag leaves
			// the block unchanged.
			if (enderlily instanceof ItemBlock) {
				Block enderlilyBlock = ((ItemBlock) enderlily).func_179223_d();
				enderlilyBlock.func_149675_a(false);
			}
		}

		if (Config.EXTRAUTILS.disableRedOrchidGrowth) {
			Item redOrchid = XU2Entries.blockRedOrchid.get().func_77973_b();

			if (redOrchid instanceof ItemBlock) {
				Block redOrchidBlock = ((ItemBlock) redOrchid).func_179223_d();
				redOrchidBlock.func_149675_a(false);
			}
		}
	}

	/**
	 * Low priority lets handlers at higher priority run first, so these lines come after what
	 * those handlers add.
	 */
	@SubscribeEvent(priority = EventPriority.LOW)
	public void onItemTooltip(ItemTooltipEvent e) {
		Item item = e.getItemStack().func_77973_b();

		if (Config.EXTRAUTILS.disableEnderLilyGrowth) {
			// Matching compares the Item alone, so every stack of that item gets the lines.
			if (item.equals(XU2Entries.blockEnderLilly.get().func_77973_b())) {
				e.getToolTip().add(I18n.func_135052_a("extrautils.item.enderLily.tooltip.disabled"));
				e.getToolTip().add(I18n.func_135052_a("extrautils.item.enderLily.tooltip.farm"));
			}
		}

		if (Config.EXTRAUTILS.disableRedOrchidGrowth) {
			if (item.equals(XU2Entries.blockRedOrchid.get().func_77973_b())) {
				e.getToolTip().add(I18n.func_135052_a("extrautils.item.redOrchid.tooltip.disabled"));
				e.getToolTip().add(I18n.func_135052_a("extrautils.item.redOrchid.tooltip.farm"));
			}
		}

	}
}
