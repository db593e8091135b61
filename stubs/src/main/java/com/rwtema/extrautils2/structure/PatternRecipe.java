// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.structure.PatternRecipe (plain replacement, see README).
package com.rwtema.extrautils2.structure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

/** A multiblock preview: layers of rows of characters, each character mapped to a block state (or block). */
public class PatternRecipe {
    public static final List<PatternRecipe> recipes = new ArrayList<>();

    public final String[][] layers;
    public final Map<Character, Object> key;
    public final List<ItemStack> stacks;

    public PatternRecipe(String[][] layers, Map<Character, Object> key, ItemStack... stacks) {
        this.layers = layers;
        this.key = Collections.unmodifiableMap(new HashMap<>(key));
        List<ItemStack> list = new ArrayList<>();
        for (ItemStack s : stacks) list.add(s.func_77946_l());
        this.stacks = Collections.unmodifiableList(list);
    }

    /** Every character used in the layers must be in the key (a space may be left out: air). */
    public static void register(String[][] layers, Map<Character, Object> key, ItemStack... stacks) {
        for (String[] layer : layers)
            for (String row : layer)
                for (char c : row.toCharArray())
                    if (c != ' ' && !key.containsKey(c)) throw new IllegalArgumentException("Pattern character '" + c + "' has no key");
        recipes.add(new PatternRecipe(layers, key, stacks));
    }
}
