// Stand-in for JEI's mezz.jei.api.recipe.IRecipeCategoryRegistration (plain replacement, see README).
package mezz.jei.api.recipe;

import mezz.jei.api.IJeiHelpers;

public interface IRecipeCategoryRegistration {
    IJeiHelpers getJeiHelpers();

    void addRecipeCategories(IRecipeCategory<?>... recipeCategories);
}
