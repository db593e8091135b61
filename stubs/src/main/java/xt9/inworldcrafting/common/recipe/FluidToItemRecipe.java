// Stand-in for InWorldCrafting's xt9.inworldcrafting.common.recipe.FluidToItemRecipe (plain replacement, see README).
package xt9.inworldcrafting.common.recipe;

import crafttweaker.api.item.IIngredient;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

/** Dropping {@code inputs} (each with its amount) into {@code inputFluid} gives {@code outputStack}. */
public class FluidToItemRecipe {
    public static ArrayList<FluidToItemRecipe> recipes = new ArrayList<>();

    private final String inputFluid;
    private final ItemStack outputStack;
    private final IIngredient[] inputs;
    private final boolean consume;

    public FluidToItemRecipe(String inputFluid, ItemStack outputStack, IIngredient[] inputs, boolean consume) {
        this.inputFluid = inputFluid;
        this.outputStack = outputStack;
        this.inputs = inputs;
        this.consume = consume;
    }

    /** Fluid registry name, e.g. "water". */
    public String getInputFluid() {
        return inputFluid;
    }

    public ItemStack getOutputStack() {
        return outputStack;
    }

    public IIngredient[] getInputs() {
        return inputs;
    }

    /** The recipe's consume flag, as given (whether crafting uses up its input). */
    public boolean willConsume() {
        return consume;
    }
}
