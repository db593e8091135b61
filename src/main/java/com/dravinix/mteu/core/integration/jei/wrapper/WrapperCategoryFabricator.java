/*
 * Shows a fabricator recipe in JEI as a single input slot cycling through every valid stack, plus
 * a dummy output and two text lines for time and GP use.
 */
package com.dravinix.mteu.core.integration.jei.wrapper;

import com.dravinix.mteu.recipes.fabricator.RecipeFabricator;

import java.util.ArrayList;
import java.util.Collections;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

public class WrapperCategoryFabricator implements IRecipeWrapper {

    public final RecipeFabricator recipe;

    public WrapperCategoryFabricator(RecipeFabricator recipe) {
        this.recipe = recipe;
    }


    @Override
    public void getIngredients(IIngredients ingredients) {
        // Wrapping the copied stack list in a singleton list makes all valid stacks alternatives
        // for one slot rather than separate inputs.
        ingredients.setInputLists(VanillaTypes.ITEM, Collections.singletonList(new ArrayList<>(this.recipe.getValidStacks())));
        ingredients.setOutput(VanillaTypes.ITEM,this.recipe.getDummyOutputStack());
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
       // Time goes at y 5 and GP consumption 10 units lower at y 15, both at x 46.
       minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("jei.category.fabricator.time", recipe.getTime()), 46.0F, 5.0F, -1, true);
       minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("jei.category.fabricator.gp", recipe.getGpConsumption()), 46.0F, 15.0F, -1, true);
    }
}
