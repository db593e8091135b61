/*
 * The single script method queues an Add action on CTHandler's late additions. When the action is
 * applied, it builds an enchanter recipe from the first input stack, an ore dictionary entry with
 * its amount, an output stack and an energy value, and passes them to XUMachineEnchanter.
 */
package com.dravinix.mteu.core.integration.crafttweaker.eu2api;

import com.blamejared.mtlib.helpers.InputHelper;
import com.blamejared.mtlib.utils.BaseAction;
import com.dravinix.mteu.core.integration.crafttweaker.CTHandler;
import com.google.common.collect.ImmutableList;
import com.rwtema.extrautils2.api.machine.XUMachineEnchanter;

import crafttweaker.annotations.ModOnly;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.item.IngredientStack;
import crafttweaker.api.oredict.IOreDictEntry;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.mteu.eu2api.enchanter")
@ModOnly("mteu")
@ZenRegister
public class CTCategoryEnchanter {
	public static final String NAME = "eu2enchanter";

	@ZenMethod
	public static void addRecipe(IItemStack input1, IIngredient input2, IItemStack output, int energy) {
		CTHandler.LATE_ADDITIONS.add(new Add(input1, input2, output, energy));
	}

	public static class Add extends BaseAction {
		IItemStack input1, output;
		IIngredient input2;
		int energy;

		public Add(IItemStack input1, IIngredient input2, IItemStack output, int energy) {
			super(NAME);
			this.input1 = input1;
			this.input2 = input2;
			this.output = output;
			this.energy = energy;
		}

		@Override
		public void apply() {
			ItemStack pattern = InputHelper.toStack(input1);
			Object wrapped = input2;
			// An ingredient with an amount attached arrives as an IngredientStack, so its inner
			// ingredient is unwrapped before the type check.
			if (input2 instanceof IngredientStack)
				wrapped = input2.getInternal();
			// Anything other than an ore entry throws here, when the queued action is applied, not
			// when the script calls addRecipe.
			if (!(wrapped instanceof IOreDictEntry))
				throw new IllegalArgumentException("Resonator recipe input2 might only be IOreDictEntry");
			// getAmount is read from the original input2, so a count put on a wrapped ore entry is
			// kept. The same pattern stack fills the one-element input list and also the next
			// argument.
			XUMachineEnchanter.addRecipe(ImmutableList.of(pattern), pattern.func_190916_E(), InputHelper.toStack(output), input2.getAmount(), energy, ((IOreDictEntry) wrapped).getName());
		}
	}
}
