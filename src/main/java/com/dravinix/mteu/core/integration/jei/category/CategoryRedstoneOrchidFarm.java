/*
 * Shows in JEI what the redstone orchid farm yields, one page for each soil in
 * TileRedstoneFarm.SoilType.soils. registerCategory passes that list to JEI, wraps each SoilType
 * in WrapperCategoryRedstoneOrchidFarm, and makes the redstone farm block the catalyst. setRecipe
 * puts two orchid slots above the page's soil and a fixed output on the right, and drawExtras
 * animates an arrow between them. The layout, texture and arrow are the same as in the ender lily
 * farm category; only the plant, soil list and output item differ.
 */
package com.dravinix.mteu.core.integration.jei.category;

import com.dravinix.mteu.core.integration.jei.wrapper.WrapperCategoryRedstoneOrchidFarm;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.TileRedstoneFarm;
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

public class CategoryRedstoneOrchidFarm implements IRecipeCategory<WrapperCategoryRedstoneOrchidFarm> {
    public static final String UID = Registrar.INSTANCE.getModId()
        + ":jei_category_farm_redstone_orchid";
    private final ResourceLocation RS = new ResourceLocation(Registrar.INSTANCE.getModId(),
        "textures/gui/jei/farm.png");
    private final IDrawableStatic background;
    private final String lang;
    private final IDrawable icon;
    /**
     * Not final because animation() fills it in after construction starts; drawExtras draws it on
     * every frame and needs it set.
     */
    private IDrawableAnimated progress;

    public CategoryRedstoneOrchidFarm(IGuiHelper guiHelper) {
        // Runs first but depends only on RS, which instance field initializers set before the
        // constructor body.
        animation(guiHelper);
        this.background = guiHelper.createDrawable(RS, 0, 0, 128, 64);
        this.lang = "jei.category.farm.redstone_orchid.name";
        this.icon = guiHelper.createDrawableIngredient(new ItemStack(RegistrarHolder.redstoneFarm));
    }

    public static void registerCategory(IModRegistry registry) {
        // Each soil type is itself a recipe, so the page count equals the size of this list.
        registry.addRecipes(TileRedstoneFarm.SoilType.soils, UID);
        registry.handleRecipes(TileRedstoneFarm.SoilType.class, WrapperCategoryRedstoneOrchidFarm::new, UID);
        registry.addRecipeCatalyst(new ItemStack(RegistrarHolder.redstoneFarm), UID);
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
    public void setRecipe(IRecipeLayout recipeLayout, WrapperCategoryRedstoneOrchidFarm recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup isg = recipeLayout.getItemStacks();
        // PLANT
        isg.init(0, true, 22, 1);
        // The two plant slots always show the same Extra Utilities 2 block, whatever soil the page
        // is for.
        isg.set(0, XU2Entries.blockRedOrchid.get());
        // PLANT
        isg.init(1, true, 22, 21);
        isg.set(1, XU2Entries.blockRedOrchid.get());
        // SOIL
        isg.init(2, true, 22, 44);
        // The only slot that changes from page to page, taken from the wrapped SoilType's soil
        // field.
        isg.set(2, recipeWrapper.getRecipe().soil.func_77946_l());
        // OUTPUT
        isg.init(3, false, 87, 11);
        // A fixed vanilla item output, shown the same for every soil.
        isg.set(3, new ItemStack(Items.field_151137_ax));
    }

    protected void animation(IGuiHelper handler) {
        // Cuts a 32 by 15 arrow from x 128 of the farm texture, beside the 128-wide background,
        // and fills it left to right once every 150 ticks.
        progress = handler.drawableBuilder(RS, 128, 0, 32, 15)
            .buildAnimated(150, IDrawableAnimated.StartDirection.LEFT, false);
    }

    @Override
    public void drawExtras(Minecraft minecraft) {
        // Placed at x 46, between the plant column at x 22 and the output at x 87, with y 12 one
        // pixel below the output slot at y 11.
        progress.draw(minecraft, 46, 12);
    }
}
