// Stand-in for InWorldCrafting's xt9.inworldcrafting.common.recipe.FluidToFluidRecipe (plain replacement, see README).
package xt9.inworldcrafting.common.recipe;

import crafttweaker.api.item.IIngredient;

import java.util.ArrayList;

/** Dropping {@code inputs} (each with its amount) into {@code inputFluid} turns it into {@code outputFluid}. */
public class FluidToFluidRecipe {
    public static ArrayList<FluidToFluidRecipe> recipes = new ArrayList<>();

    private final String inputFluid;
    private final String outputFluid;
    private final IIngredient[] inputs;
    private final boolean consume;

    public FluidToFluidRecipe(String inputFluid, String outputFluid, IIngredient[] inputs, boolean consume) {
        this.inputFluid = inputFluid;
        this.outputFluid = outputFluid;
        this.inputs = inputs;
        this.consume = consume;
    }

    /** Fluid registry name, e.g. "water". */
    public String getInputFluid() {
        return inputFluid;
    }

    public String getOutputFluid() {
        return outputFluid;
    }

    public IIngredient[] getInputs() {
        return inputs;
    }

    /** The recipe's consume flag, as given (whether crafting uses up its input). */
    public boolean willConsume() {
        return consume;
    }
}
