/*
 * Keeps a process-wide set of fusion factory recipes and finds a recipe by matching the catalyst's
 * func_77973_b and func_77960_j values. byId builds an ItemStack from a registry name, count and
 * meta.
 */
package com.dravinix.mteu.recipes.fusion_factory;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class RecipeFusionFactoryHandler
{
	/**
	 * A HashSet with no equals override in RecipeFusionFactory, so duplicates are detected by
	 * identity. Iteration order is unspecified, so if two recipes share a catalyst, which one
	 * findRecipe returns is not fixed.
	 */
	public static final Set<RecipeFusionFactory> RECIPES = new HashSet<>();

	public static void addRecipe(RecipeFusionFactory recipe)
	{
		if(recipe != null)
			RECIPES.add(recipe);
	}

	@Nullable
	public static ItemStack byId(String id, int count, int meta)
	{
		Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(id));

		// An id with no registered item gives null instead of a stack.
		if(item == null)
			return null;

		return new ItemStack(item, count, meta);
	}

	@Nonnull
	public static RecipeFusionFactory findRecipe(ItemStack catalyst)
	{
		if(catalyst == null || catalyst.func_190926_b())
			return RecipeFusionFactory.NULL;

		for(RecipeFusionFactory recipe : RECIPES)
		{
			ItemStack recipeCatalyst = recipe.getDummyCatalyst();

			// Only func_77973_b and func_77960_j are compared, so the catalyst's count has no
			// effect on the lookup.
			if(recipeCatalyst.func_77973_b() == catalyst.func_77973_b() && recipeCatalyst.func_77960_j() == catalyst.func_77960_j())
				return recipe;
		}

		return RecipeFusionFactory.NULL;
	}
}
