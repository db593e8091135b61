/*
 * Adapts demonic-ingot conversions for JEI display. A static list of input/output pairs is filled
 * by init, and each pair is wrapped so JEI reads one input stack and one output stack from it.
 */
package com.dravinix.mteu.core.integration.jei.wrapper;

import com.dravinix.extrautils2.api.DemonicIngotAPI;
import com.rwtema.extrautils2.backend.entries.XU2Entries;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class WrapperCategoryDemonicIngot implements IRecipeWrapper {

    public final DemonicIngotRecipe recipe;

    public WrapperCategoryDemonicIngot(DemonicIngotRecipe recipe) {
        this.recipe = recipe;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        ingredients.setInput(VanillaTypes.ITEM, this.recipe.input);
        ingredients.setOutput(VanillaTypes.ITEM, this.recipe.output);
    }

    public static class DemonicIngotRecipe {

        /**
         * Shared list that only init fills. Nothing clears it, so each call to init appends
         * another full set of entries.
         */
        public static final List<DemonicIngotRecipe> RECIPES = new ArrayList<>();

        public ItemStack input;
        public ItemStack output;

        public DemonicIngotRecipe(ItemStack input, ItemStack output) {
            this.input = input;
            this.output = output;
        }

        public static void init() {
            // Builds one recipe per item returned by DemonicIngotAPI.getGoldIngots. Each recipe
            // gets a fresh single-item input stack and the same output from
            // XU2Entries.itemIngredients.newStack(1, 11).
            for (Item ingot : DemonicIngotAPI.getGoldIngots())
                RECIPES.add(new DemonicIngotRecipe(new ItemStack(ingot), XU2Entries.itemIngredients.newStack(1, 11)));
        }
    }
}
