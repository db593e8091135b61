// Stand-in for CraftTweaker's crafttweaker.api.item.IngredientStack (plain replacement, see README).
package crafttweaker.api.item;

/** An ingredient with an amount of its own, what `<ore:x> * 3` gives in a script. */
public class IngredientStack implements IIngredient {
    private final IIngredient ingredient;
    private final int amount;

    public IngredientStack(IIngredient ingredient, int amount) {
        this.ingredient = ingredient;
        this.amount = amount;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public IIngredient amount(int newAmount) {
        return new IngredientStack(ingredient, newAmount);
    }

    @Override
    public boolean matches(IItemStack item) {
        return item != null && item.getAmount() >= amount && ingredient.matches(item.amount(ingredient.getAmount()));
    }

    /** The wrapped ingredient (an IItemStack or IOreDictEntry). */
    @Override
    public Object getInternal() {
        return ingredient;
    }

    @Override
    public IItemStack[] getItemArray() {
        IItemStack[] inner = ingredient.getItemArray();
        IItemStack[] out = new IItemStack[inner.length];
        for (int i = 0; i < inner.length; i++) out[i] = inner[i].amount(amount);
        return out;
    }

    @Override
    public String toString() {
        return ingredient + " * " + amount;
    }
}
