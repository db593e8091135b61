/*
 * Shows a fusion factory recipe in JEI. It has four input slots of valid stacks, a fifth slot
 * holding the dummy catalyst, one dummy output, and text for time, RF and GP cost.
 */
package com.dravinix.mteu.core.integration.jei.wrapper;

import com.dravinix.mteu.recipes.fusion_factory.RecipeFusionFactory;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

public class WrapperCategoryFusionFactory implements IRecipeWrapper {

    public final RecipeFusionFactory recipe;

    public WrapperCategoryFusionFactory(RecipeFusionFactory recipe) {
        this.recipe = recipe;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        // Each inner list holds the alternatives for one slot, and list order fixes the slot
        // index. Groups 0 to 3 take indices 0 to 3 and the catalyst takes index 4. The catalyst
        // list always has exactly one stack.
        ingredients.setInputLists(VanillaTypes.ITEM, ImmutableList.of(
                new ArrayList<>(this.recipe.getValidStacks(0)),
                new ArrayList<>(this.recipe.getValidStacks(1)),
                new ArrayList<>(this.recipe.getValidStacks(2)),
                new ArrayList<>(this.recipe.getValidStacks(3)),
                new ArrayList<>(ImmutableList.of(this.recipe.getDummyCatalyst()))
        ));

        ingredients.setOutput(VanillaTypes.ITEM, this.recipe.getDummyOutputStack());
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
       // Time and RF sit 8 units apart at x 55 near the top, while GP is placed on its own at x
       // 88, y 46.
       minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("jei.category.fusion_factory.time", recipe.getTime()), 55.0F, 0.0F, -1, true);
       minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("jei.category.fusion_factory.rf", recipe.getRfConsumption()), 55.0F, 8.0F, -1, true);
       minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("jei.category.fusion_factory.gp", recipe.getGpConsumption()), 88.0F, 46.0F, -1, true);
    }
}
