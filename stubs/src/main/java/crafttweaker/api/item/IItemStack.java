// Stand-in for CraftTweaker's crafttweaker.api.item.IItemStack (plain replacement, see README).
package crafttweaker.api.item;

public interface IItemStack extends IIngredient {
    boolean isEmpty();

    @Override
    IItemStack amount(int amount);
}
