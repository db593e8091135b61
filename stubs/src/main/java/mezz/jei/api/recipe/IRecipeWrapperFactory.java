// Stand-in for JEI's mezz.jei.api.recipe.IRecipeWrapperFactory (plain replacement, see README).
package mezz.jei.api.recipe;

@FunctionalInterface
public interface IRecipeWrapperFactory<T> {
    IRecipeWrapper getRecipeWrapper(T recipe);
}
