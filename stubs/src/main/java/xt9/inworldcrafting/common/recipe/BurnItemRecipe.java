// Stand-in for InWorldCrafting's xt9.inworldcrafting.common.recipe.BurnItemRecipe (plain replacement, see README).
package xt9.inworldcrafting.common.recipe;

import crafttweaker.api.item.IIngredient;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

/** Burning {@code inputAmount} of {@code inputs} for {@code ticks} gives {@code outputStack}. */
public class BurnItemRecipe {
    public static ArrayList<BurnItemRecipe> recipes = new ArrayList<>();

    private final IIngredient inputs;
    private final int inputAmount;
    private final ItemStack outputStack;
    private final int ticks;

    public BurnItemRecipe(IIngredient inputs, int inputAmount, ItemStack outputStack, int ticks) {
        this.inputs = inputs;
        this.inputAmount = inputAmount;
        this.outputStack = outputStack;
        this.ticks = ticks;
    }

    public IIngredient getInputs() {
        return inputs;
    }

    public int getInputAmount() {
        return inputAmount;
    }

    public ItemStack getOutputStack() {
        return outputStack;
    }

    public int getTicks() {
        return ticks;
    }
}
