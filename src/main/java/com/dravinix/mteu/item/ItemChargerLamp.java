/*
 * Charger lamp item whose client tooltip appends up to twenty localized lines, read from keys
 * numbered from zero under the item's translation key.
 */
package com.dravinix.mteu.item;

import com.dravinix.mteu.registry.Registrar;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.item.CustomItem;

public class ItemChargerLamp extends CustomItem {
	public ItemChargerLamp(String name) {
		super(Registrar.INSTANCE, name);
		func_77625_d(1);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
		super.func_77624_a(stack, world, tooltip, flag);
		String unlocalized = func_77658_a();
		// Keys are probed as '<key>.tip.0', '<key>.tip.1' and so on; the loop stops at the first
		// index whose check fails, so a gap hides every later line.
		for (int i = 0; i < 20 && I18n.func_188566_a(unlocalized + ".tip." + i); i++)
			tooltip.add(I18n.func_135052_a(unlocalized + ".tip." + i, new Object[] {}));
	}
}
