// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.api.machine.XUMachineEnchanter (plain replacement, see README).
package com.rwtema.extrautils2.api.machine;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/** Keeps the resonator (enchanter) recipes added to it. */
public class XUMachineEnchanter {
    public static final List<Recipe> RECIPES = new ArrayList<>();

    public static void addRecipe(List<ItemStack> input, int inputAmount, ItemStack output, int lapisAmount, int energy, String lapisOreName) {
        if (input == null || input.isEmpty()) throw new IllegalArgumentException("Enchanter recipe needs an input");
        for (ItemStack stack : input)
            if (stack == null || stack.func_190926_b()) throw new IllegalArgumentException("Enchanter recipe input holds an empty stack");
        if (output == null || output.func_190926_b()) throw new IllegalArgumentException("Enchanter recipe output is empty");
        RECIPES.add(new Recipe(new ArrayList<>(input), inputAmount, output.func_77946_l(), lapisAmount, energy, lapisOreName));
    }

    public static class Recipe {
        public final List<ItemStack> input;
        public final int inputAmount;
        public final ItemStack output;
        public final int lapisAmount;
        public final int energy;
        public final String lapisOreName;

        public Recipe(List<ItemStack> input, int inputAmount, ItemStack output, int lapisAmount, int energy, String lapisOreName) {
            this.input = input;
            this.inputAmount = inputAmount;
            this.output = output;
            this.lapisAmount = lapisAmount;
            this.energy = energy;
            this.lapisOreName = lapisOreName;
        }
    }
}
