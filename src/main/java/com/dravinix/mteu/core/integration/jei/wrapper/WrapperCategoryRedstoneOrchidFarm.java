/*
 * Presents one redstone farm soil type as a JEI recipe. The orchid block and that soil are the
 * inputs, a fixed item is the output, and the soil's efficiency is drawn as text.
 */
package com.dravinix.mteu.core.integration.jei.wrapper;

import com.dravinix.mteu.tile.TileRedstoneFarm;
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

public class WrapperCategoryRedstoneOrchidFarm implements IRecipeWrapper {

    private final TileRedstoneFarm.SoilType recipe;

    public WrapperCategoryRedstoneOrchidFarm(TileRedstoneFarm.SoilType recipe) {
        this.recipe = recipe;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        // The orchid comes first and the soil second, so the soil sits at input index 1. The soil
        // stack is passed through func_77946_l rather than handed over directly.
        List<ItemStack> inputs = Arrays.asList(
                XU2Entries.blockRedOrchid.get(),
                this.recipe.soil.func_77946_l()
        );

        ingredients.setInputs(VanillaTypes.ITEM, inputs);
        ingredients.setOutput(VanillaTypes.ITEM, new ItemStack(Items.field_151137_ax));
    }

    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        // Uses the same jei.category.farm.efficiency key and position (x 46, y 48) as the ender
        // farm wrapper, so both categories show identical wording.
        String s = I18n.func_135052_a("jei.category.farm.efficiency", this.recipe.efficiency);
        minecraft.field_71466_p.func_175065_a(s, 46.0F, 48.0F, -1, true);
    }

    public TileRedstoneFarm.SoilType getRecipe() {
        return recipe;
    }
}
