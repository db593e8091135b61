// Stand-in for CraftTweaker's crafttweaker.api.item.IIngredient (plain replacement, see README).
package crafttweaker.api.item;

public interface IIngredient {
    int getAmount();

    /** The same ingredient with another amount (a new object). */
    IIngredient amount(int amount);

    /** True when the stack is one of this ingredient's items and holds at least getAmount() of it. */
    boolean matches(IItemStack item);

    /** The Minecraft-side object: an ItemStack, an ore name's entry, or the wrapped ingredient. */
    Object getInternal();

    /** The items this ingredient stands for, each at this ingredient's amount; may be empty. */
    IItemStack[] getItemArray();
}
