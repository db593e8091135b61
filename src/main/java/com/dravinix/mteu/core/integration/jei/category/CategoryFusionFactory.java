/*
 * Presents fusion factory recipes in JEI with four input sides, a catalyst and one output.
 * registerCategory adds RecipeFusionFactoryHandler.RECIPES under UID, wraps each
 * RecipeFusionFactory with WrapperCategoryFusionFactory, and names the factory block as catalyst.
 * It also makes a rectangle in GuiFusionFactory open this category when clicked. setRecipe
 * arranges the four side inputs in a cross and places the catalyst and output to its right, while
 * drawExtras overlays an animated arrow.
 */
package com.dravinix.mteu.core.integration.jei.category;

import com.dravinix.mteu.core.integration.jei.wrapper.WrapperCategoryFusionFactory;
import com.dravinix.mteu.gui.GuiFusionFactory;
import com.dravinix.mteu.recipes.fusion_factory.RecipeFusionFactory;
import com.dravinix.mteu.recipes.fusion_factory.RecipeFusionFactoryHandler;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.registry.RegistrarHolder;

import java.util.ArrayList;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class CategoryFusionFactory implements IRecipeCategory<WrapperCategoryFusionFactory> {
    public static final String UID = Registrar.INSTANCE.getModId()
        + ":jei_category_fusion_factory";
    public static final String LANG = "jei.category.fusion_factory.name";
    private final ResourceLocation RS = new ResourceLocation(Registrar.INSTANCE.getModId(),
        "textures/gui/jei/fusion_factory.png");
    private final IDrawableStatic background;
    private final IDrawable icon;
    private IDrawableAnimated progress;

    public CategoryFusionFactory(IGuiHelper guiHelper) {
        // Called before the other fields are set; this works because it only reads RS, which its
        // field initializer has already filled.
        animation(guiHelper);
        this.background = guiHelper.createDrawable(RS, 0, 0, 128, 64);
        this.icon = guiHelper.createDrawableIngredient(new ItemStack(RegistrarHolder.fusionFactory));
    }

    public static void registerCategory(IModRegistry registry) {
        registry.addRecipes(RecipeFusionFactoryHandler.RECIPES, UID);
        registry.handleRecipes(RecipeFusionFactory.class, WrapperCategoryFusionFactory::new, UID);
        registry.addRecipeCatalyst(new ItemStack(RegistrarHolder.fusionFactory), UID);
        // The clickable rectangle starts at x 109, y 57 in the factory GUI's own coordinates and
        // is 52 wide by 18 tall.
        registry.addRecipeClickArea(GuiFusionFactory.class, 109, 57, 52, 18, UID);
    }

    @Override
    public String getUid() {
        return UID;
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a(LANG);
    }

    @Override
    public String getModName() {
        return "§6Borealis§9 |§b More Than Extra Utils";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, WrapperCategoryFusionFactory recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup isg = recipeLayout.getItemStacks();
        // TOP
        isg.init(0, true, 22, 1);
        // Slot n shows the alternatives the recipe keeps for index n, each copied into a list,
        // with 0 top, 1 left, 2 right and 3 bottom. Around the centre (22, 21) each side sits 20
        // pixels away, for example top at (22, 1) and left at (2, 21).
        isg.set(0, new ArrayList<>(recipeWrapper.recipe.getValidStacks(0)));
        // LEFT
        isg.init(1, true, 2, 21);
        isg.set(1, new ArrayList<>(recipeWrapper.recipe.getValidStacks(1)));
        // RIGHT
        isg.init(2, true, 42, 21);
        isg.set(2, new ArrayList<>(recipeWrapper.recipe.getValidStacks(2)));
        // BOTTOM
        isg.init(3, true, 22, 41);
        isg.set(3, new ArrayList<>(recipeWrapper.recipe.getValidStacks(3)));
        // CATALYST
        isg.init(4, true, 68, 41);
        // The catalyst is flagged as an input so it counts as an ingredient, and it sits at (68,
        // 41), level with the bottom side.
        isg.set(4, recipeWrapper.recipe.getDummyCatalyst());
        // OUTPUT
        isg.init(5, false, 98, 21);
        // The output at (98, 21) shares a row with the left and right sides of the cross.
        isg.set(5, recipeWrapper.recipe.getDummyOutputStack());
    }

    protected void animation(IGuiHelper handler) {
        progress = handler.drawableBuilder(RS, 128, 0, 32, 15)
            .buildAnimated(150, IDrawableAnimated.StartDirection.LEFT, false);
    }

    @Override
    public void drawExtras(Minecraft minecraft) {
        // Positions are measured from the background's corner; y 36 places the arrow lower than
        // the output row at y 21.
        progress.draw(minecraft, 46, 36);
    }

    public int getSortingOrder() {
        // A constant 100, the same value the fabricator categories return.
        return 100;
    }
}
