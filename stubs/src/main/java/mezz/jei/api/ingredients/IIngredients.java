// Stand-in for JEI's mezz.jei.api.ingredients.IIngredients (plain replacement, see README).
package mezz.jei.api.ingredients;

import mezz.jei.api.recipe.IIngredientType;

import java.util.List;

/**
 * JEI's also declares getters and multi-output setters.
 */
public interface IIngredients {
    <T> void setInput(IIngredientType<T> type, T input);

    <T> void setInputs(IIngredientType<T> type, List<T> inputs);

    <T> void setInputLists(IIngredientType<T> type, List<List<T>> inputs);

    <T> void setOutput(IIngredientType<T> type, T output);
}
