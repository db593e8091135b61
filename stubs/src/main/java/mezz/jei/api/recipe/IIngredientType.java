// Stand-in for JEI's mezz.jei.api.recipe.IIngredientType (plain replacement, see README).
package mezz.jei.api.recipe;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
