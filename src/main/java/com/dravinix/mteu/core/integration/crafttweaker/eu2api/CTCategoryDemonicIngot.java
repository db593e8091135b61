/*
 * Script calls queue add or remove actions on CTHandler's late lists instead of changing anything
 * at once. When an action's apply runs later, it converts the script stack to an ItemStack and
 * hands that stack's Item to DemonicIngotAPI, which adds or removes it as a demonic ingot gold
 * input.
 */
package com.dravinix.mteu.core.integration.crafttweaker.eu2api;

import com.blamejared.mtlib.helpers.InputHelper;
import com.blamejared.mtlib.utils.BaseAction;
import com.dravinix.extrautils2.api.DemonicIngotAPI;
import com.dravinix.mteu.core.integration.crafttweaker.CTHandler;

import crafttweaker.annotations.ModOnly;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.mteu.eu2api.demonic_ingot")
@ModOnly("mteu")
@ZenRegister
public class CTCategoryDemonicIngot {
	public static final String NAME = "eu2demonicIngot";

	@ZenMethod
	public static void addRecipe(IItemStack gold) {
		CTHandler.LATE_ADDITIONS.add(new Add(gold));
	}

	@ZenMethod
	public static void removeRecipe(IItemStack gold) {
		CTHandler.LATE_REMOVALS.add(new Remove(gold));
	}

	public static class Add extends BaseAction {
		IItemStack gold;

		public Add(IItemStack gold) {
			super(NAME);
			this.gold = gold;
		}

		@Override
		public void apply() {
			// Only the Item reaches the API, so the count and any other stack data given by the
			// script are ignored.
			DemonicIngotAPI.addDemonicIngotGold(InputHelper.toStack(gold).func_77973_b());
		}
	}

	public static class Remove extends BaseAction {
		IItemStack gold;

		public Remove(IItemStack gold) {
			super(NAME);
			this.gold = gold;
		}

		@Override
		public void apply() {
			DemonicIngotAPI.removeDemonicIngotGold(InputHelper.toStack(gold).func_77973_b());
		}
	}
}
