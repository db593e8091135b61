/*
 * Shows in JEI what the ender lily farm produces on each accepted soil, one page per entry in
 * TileEnderFarm.SoilType.soils. registerCategory gives that list to JEI, wraps each SoilType
 * through WrapperCategoryEnderLilyFarm's constructor and names the farm block as catalyst.
 * setRecipe stacks two plant slots above the soil slot and puts a fixed output item on the right,
 * while drawExtras paints an animated arrow between them. The constructor builds that arrow first;
 * this works because it only reads the RS field, which instance initializers set before the
 * constructor body runs.
 */
package com.dravinix.mteu.core.integration.jei.category;

import com.dravinix.mteu.core.integration.jei.wrapper.WrapperCategoryEnderLilyFarm;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.TileEnderFarm;
import com.rwtema.extrautils2.backend.entries.XU2Entries;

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
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class CategoryEnderLilyFarm implements IRecipeCategory<WrapperCategoryEnderLilyFarm> {
    public static final String UID = Registrar.INSTANCE.getModId()
        + ":jei_category_farm_ender_lily";
    private final ResourceLocation RS = new ResourceLocation(Registrar.INSTANCE.getModId(),
        "textures/gui/jei/farm.png");
    private final IDrawableStatic background;
    private final String lang;
    private final IDrawable icon;
    /**
     * Left non-final because animation() assigns it instead of the constructor; drawExtras expects
     * it to be built already.
     */
    private IDrawableAnimated progress;

    public CategoryEnderLilyFarm(IGuiHelper guiHelper) {
        animation(guiHelper);
        this.background = guiHelper.createDrawable(RS, 0, 0, 128, 64);
        this.lang = "jei.category.farm.ender_lily.name";
        this.icon = guiHelper.createDrawableIngredient(new ItemStack(RegistrarHolder.enderFarm));
    }

    public static void registerCategory(IModRegistry registry) {
        // The soil list itself serves as the recipe list, so adding a soil to it adds a page here.
        registry.addRecipes(TileEnderFarm.SoilType.soils, UID);
        registry.handleRecipes(TileEnderFarm.SoilType.class, WrapperCategoryEnderLilyFarm::new, UID);
        registry.addRecipeCatalyst(new ItemStack(RegistrarHolder.enderFarm), UID);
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
    public void setRecipe(IRecipeLayout recipeLayout, WrapperCategoryEnderLilyFarm recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup isg = recipeLayout.getItemStacks();
        // PLANT
        isg.init(0, true, 22, 1);
        // Both plant slots show the same Extra Utilities 2 block on every page, so they never
        // change between soils.
        isg.set(0, XU2Entries.blockEnderLilly.get());
        // PLANT
        isg.init(1, true, 22, 21);
        isg.set(1, XU2Entries.blockEnderLilly.get());
        // SOIL
        isg.init(2, true, 22, 44);
        // Only this slot varies: it shows the stack taken from the wrapped SoilType's soil field.
        isg.set(2, recipeWrapper.getRecipe().soil.func_77946_l());
        // OUTPUT
        isg.init(3, false, 87, 11);
        // The output is one fixed item, identical for every soil.
        isg.set(3, new ItemStack(Items.field_151079_bi));
    }

    protected void animation(IGuiHelper handler) {
        // Uses the 32 by 15 strip beside the background, starting at x 128 of the same texture,
        // and fills it from the left over a 150-tick cycle; the false argument leaves it
        // non-inverted.
        progress = handler.drawableBuilder(RS, 128, 0, 32, 15)
            .buildAnimated(150, IDrawableAnimated.StartDirection.LEFT, false);
    }

    @Override
    public void drawExtras(Minecraft minecraft) {
        // Coordinates are relative to the background: x 46 falls between the plant column at x 22
        // and the output at x 87, and y 12 matches the output row at y 11.
        progress.draw(minecraft, 46, 12);
    }
}
