/*
 * One class backs two JEI categories, the gear and the plate fabricator, picked by the
 * EnumFabricatorType passed to the constructor. That type alone decides the UID, title and icon.
 * registerCategory adds each type's RECIPES list under its own UID and registers the same
 * RecipeFabricator-to-WrapperCategoryFabricator handler for both. A recipe's category therefore
 * comes only from the list it was added with. Both categories share one texture and layout: a slot
 * that cycles through every valid input, a display output and an animated arrow drawn by
 * drawExtras.
 */
package com.dravinix.mteu.core.integration.jei.category;

import com.dravinix.mteu.core.integration.jei.wrapper.WrapperCategoryFabricator;
import com.dravinix.mteu.recipes.fabricator.RecipeFabricator;
import com.dravinix.mteu.recipes.fabricator.RecipeFabricatorHandler;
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

public class CategoryFabricator implements IRecipeCategory<WrapperCategoryFabricator> {
    public static final String UID_GEAR_FABRICATOR = Registrar.INSTANCE.getModId()
        + ":jei_category_gear_fabricator";
    public static final String UID_PLATE_FABRICATOR = Registrar.INSTANCE.getModId()
        + ":jei_category_plate_fabricator";
    public static final String LANG_GEAR = "jei.category.gear_fabricator.name";
    public static final String LANG_PLATE = "jei.category.plate_fabricator.name";
    private final ResourceLocation RS = new ResourceLocation(Registrar.INSTANCE.getModId(),
        "textures/gui/jei/fabricator.png");
    /**
     * Fixed for the life of the instance; getUid, getTitle and the icon choice all switch on it,
     * so a separate instance is needed for each type.
     */
    private final RecipeFabricatorHandler.EnumFabricatorType type;
    private final IDrawableStatic background;
    private final IDrawable icon;
    private IDrawableAnimated progress;

    public CategoryFabricator(IGuiHelper guiHelper, RecipeFabricatorHandler.EnumFabricatorType type) {
        // Runs before the type is set, which works because animation reads only RS, already set by
        // its field initializer.
        animation(guiHelper);
        this.type = type;
        this.background = guiHelper.createDrawable(RS, 0, 0, 128, 64);
        // Any type other than GEAR or PLATE leaves the icon null, which the @Nullable getIcon
        // returns as is.
        switch (type) {
            case GEAR:
                this.icon = guiHelper.createDrawableIngredient(new ItemStack(RegistrarHolder.gearFabricator));
                break;
            case PLATE:
                this.icon = guiHelper.createDrawableIngredient(new ItemStack(RegistrarHolder.plateFabricator));
                break;
            default:
                this.icon = null;
                break;
        }
    }

    public static void registerCategory(IModRegistry registry) {
        registry.addRecipes(RecipeFabricatorHandler.EnumFabricatorType.GEAR.RECIPES, UID_GEAR_FABRICATOR);
        registry.addRecipes(RecipeFabricatorHandler.EnumFabricatorType.PLATE.RECIPES, UID_PLATE_FABRICATOR);
        // The same recipe class is mapped once for each UID, because the handler is registered per
        // category.
        registry.handleRecipes(RecipeFabricator.class, WrapperCategoryFabricator::new, UID_GEAR_FABRICATOR);
        registry.handleRecipes(RecipeFabricator.class, WrapperCategoryFabricator::new, UID_PLATE_FABRICATOR);
        registry.addRecipeCatalyst(new ItemStack(RegistrarHolder.gearFabricator), UID_GEAR_FABRICATOR);
        registry.addRecipeCatalyst(new ItemStack(RegistrarHolder.plateFabricator), UID_PLATE_FABRICATOR);
    }

    @Override
    public String getUid() {
        // For example, a GEAR instance returns UID_GEAR_FABRICATOR, the key its recipes were added
        // under; any other type gets "Unknown", and registerCategory adds no recipes under that
        // key.
        switch (this.type) {
            case GEAR:
                return UID_GEAR_FABRICATOR;
            case PLATE:
                return UID_PLATE_FABRICATOR;
        }
        return "Unknown";
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public String getTitle() {
        // Mirrors getUid: the matching key is translated through I18n on each call, and other
        // types get a fixed placeholder.
        switch (this.type) {
            case GEAR:
                return I18n.func_135052_a(LANG_GEAR);
            case PLATE:
                return I18n.func_135052_a(LANG_PLATE);
        }
        return "#unknown";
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
    public void setRecipe(IRecipeLayout recipeLayout, WrapperCategoryFabricator recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup isg = recipeLayout.getItemStacks();
        // INPUT
        isg.init(0, true, 10, 35);
        // Every accepted input goes into slot 0 as a list of alternatives, so JEI cycles through
        // them in that one slot.
        isg.set(0, new ArrayList<>(recipeWrapper.recipe.getValidStacks()));
        // OUTPUT
        isg.init(3, false, 87, 35);
        // The output shares y 35 with the input, so the two sit on one row at x 10 and x 87.
        isg.set(3, recipeWrapper.recipe.getDummyOutputStack());
    }

    protected void animation(IGuiHelper handler) {
        progress = handler.drawableBuilder(RS, 128, 0, 32, 15)
            .buildAnimated(150, IDrawableAnimated.StartDirection.LEFT, false);
    }

    @Override
    public void drawExtras(Minecraft minecraft) {
        // Drawn between input and output, at y 36, one pixel below the slot row.
        progress.draw(minecraft, 46, 36);
    }

    /**
     * Returns 100 for both types, so this value does not order gear against plate.
     */
    public int getSortingOrder() {
        return 100;
    }
}
