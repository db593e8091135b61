/*
 * Shows the demonic ingot conversion in JEI as a page with one input and one output.
 * registerCategory hands JEI the static recipe list of
 * WrapperCategoryDemonicIngot.DemonicIngotRecipe under UID, wraps each recipe through the
 * wrapper's constructor, and names two items as catalysts. For each page JEI shows, setRecipe
 * reads the input and output stacks straight off the wrapper's recipe field. Those stacks are
 * placed on a 128 by 64 background cut from the category texture.
 */
package com.dravinix.mteu.core.integration.jei.category;

import com.dravinix.mteu.core.integration.jei.wrapper.WrapperCategoryDemonicIngot;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.registry.RegistrarHolder;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.resources.I18n;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class CategoryDemonicIngot implements IRecipeCategory<WrapperCategoryDemonicIngot> {
    /**
     * Built from the mod id so the key is namespaced; registerCategory and getUid both use this
     * one string, which is how JEI pairs the added recipes with this category.
     */
    public static final String UID = Registrar.INSTANCE.getModId()
        + ":jei_category_demonic_ingot";
    private final ResourceLocation RS = new ResourceLocation(Registrar.INSTANCE.getModId(),
        "textures/gui/jei/demonic_ingot.png");
    private final IDrawableStatic background;
    private final String lang;
    private final IDrawable icon;

    public CategoryDemonicIngot(IGuiHelper guiHelper) {
        // The top-left 128 by 64 pixels of the texture form the whole panel, and the slot
        // coordinates in setRecipe are measured from its corner.
        this.background = guiHelper.createDrawable(RS, 0, 0, 128, 64);
        this.lang = "jei.category.demonic_ingot.name";
        this.icon = guiHelper.createDrawableIngredient(new ItemStack(Items.field_151129_at));
    }

    public static void registerCategory(IModRegistry registry) {
        registry.addRecipes(WrapperCategoryDemonicIngot.DemonicIngotRecipe.RECIPES, UID);
        // Each DemonicIngotRecipe becomes a WrapperCategoryDemonicIngot through its constructor;
        // setRecipe then reaches the recipe through the wrapper's recipe field.
        registry.handleRecipes(
            WrapperCategoryDemonicIngot.DemonicIngotRecipe.class, WrapperCategoryDemonicIngot::new, UID);
        // Either of these two items lists this category when looked up as a catalyst.
        registry.addRecipeCatalyst(new ItemStack(Items.field_151129_at), UID);
        registry.addRecipeCatalyst(new ItemStack(RegistrarHolder.demonicForgery), UID);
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
        return I18n.func_135052_a(lang);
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
    public void setRecipe(IRecipeLayout recipeLayout, WrapperCategoryDemonicIngot recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup isg = recipeLayout.getItemStacks();
        // INPUT
        isg.init(0, true, 29, 11);
        // Slot indices are keys within the group and init must come before set for the same index;
        // here 0 and 3 only need to differ. Both slots share y 11, so input at x 29 and output at
        // x 99 sit on one row.
        isg.set(0, recipeWrapper.recipe.input);
        // OUTPUT
        isg.init(3, false, 99, 11);
        isg.set(3, recipeWrapper.recipe.output);
    }
}
