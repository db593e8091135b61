// Stand-in for CraftTweaker's crafttweaker.api.oredict.IOreDictEntry (plain replacement, see README).
package crafttweaker.api.oredict;

import crafttweaker.api.item.IIngredient;

public interface IOreDictEntry extends IIngredient {
    String getName();
}
