// Stand-in for JEI's mezz.jei.api.IModRegistry (plain replacement, see README).
package mezz.jei.api;

import java.util.Collection;

import mezz.jei.api.recipe.IRecipeWrapperFactory;

import net.minecraft.client.gui.inventory.GuiContainer;

/**
 * Declares four of JEI's registry methods; JEI's interface has more.
 */
public interface IModRegistry {
    void addRecipes(Collection<?> recipes, String categoryUid);

    <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String categoryUid);

    void addRecipeCatalyst(Object ingredient, String... categoryUids);

    void addRecipeClickArea(Class<? extends GuiContainer> guiClass, int x, int y, int width, int height, String... categoryUids);
}
