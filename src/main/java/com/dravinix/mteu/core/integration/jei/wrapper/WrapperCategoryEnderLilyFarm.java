/*
 * Presents one ender farm soil type as a JEI recipe. The lily block and that soil are the inputs,
 * a fixed item is the output, and the soil's efficiency is drawn as text over the recipe.
 */
package com.dravinix.mteu.core.integration.jei.wrapper;

import com.dravinix.mteu.tile.TileEnderFarm;
import com.rwtema.extrautils2.backend.entries.XU2Entries;

import java.util.Arrays;
import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class WrapperCategoryEnderLilyFarm implements IRecipeWrapper {

    private final TileEnderFarm.SoilType recipe;

    public WrapperCategoryEnderLilyFarm(TileEnderFarm.SoilType recipe) {
        this.recipe = recipe;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        // The lily comes first and the soil second, so the soil's input index is 1. The soil stack
        // goes through func_77946_l rather than being passed as is.
        List<ItemStack> inputs = Arrays.asList(
                XU2Entries.blockEnderLilly.get(),
                this.recipe.soil.func_77946_l()
        );

        ingredients.setInputs(VanillaTypes.ITEM, inputs);
        ingredients.setOutput(VanillaTypes.ITEM, new ItemStack(Items.field_151079_bi));
    }

    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        // The efficiency value fills the placeholder in the localized jei.category.farm.efficiency
        // text, which is then drawn at x 46, y 48.
        String s = I18n.func_135052_a("jei.category.farm.efficiency", this.recipe.efficiency);
        minecraft.field_71466_p.func_175065_a(s, 46.0F, 48.0F, -1, true);
    }

    public TileEnderFarm.SoilType getRecipe() {
        return recipe;
    }
}
