/*
 * Holds one fabricator recipe: an input prototype, a single output stack, a processing time and a
 * gp consumption. Recipes are built only through makeRecipe, which keeps the first usable output
 * or returns null, and matching and input queries are passed on to the StackPrototype.
 */
package com.dravinix.mteu.recipes.fabricator;

import com.dravinix.mteu.helper.StackPrototype;

import java.util.List;

import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.item.ItemStack;

public class RecipeFabricator {

    private final StackPrototype input;
    private final ItemStack output;
    private ItemStack dummyOutput;

    @Getter
    private final int time;
    @Getter
    private final int gpConsumption;

    /**
     * Returns null when every candidate is null or fails func_190926_b, so callers must check the
     * result. For example, outputs (null, A, B) give a recipe that produces A.
     */
    public static RecipeFabricator makeRecipe(StackPrototype input, int time, int gpConsumption, ItemStack... validOutputs) {
        ItemStack output = firstNotNull(validOutputs);
        if (output != null && !output.func_190926_b()) {
            return new RecipeFabricator(input, time, gpConsumption, output);
        }
        return null;
    }

    private RecipeFabricator(StackPrototype input, int time, int gpConsumption, ItemStack output) {
        this.input = input;
        this.output = output;

        this.time = time;
        this.gpConsumption = gpConsumption;
    }

    @Nullable
    private static ItemStack firstNotNull(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            if (stack != null && !stack.func_190926_b()) {
                return stack;
            }
        }
        return null;
    }

    public boolean matches(ItemStack stack) {
        return input.matches(stack);
    }

    public boolean matchesIgnoreCount(ItemStack stack) {
        return input.matchesIgnoreCount(stack);
    }

    /**
     * Each call returns a new func_77946_l result, so callers can change it without changing the
     * stored output.
     */
    public ItemStack newOutputStack() {
        return output.func_77946_l();
    }

    /**
     * The stack is built on the first call and then shared, so later callers receive that same
     * instance.
     */
    public ItemStack getDummyOutputStack() {
        if (dummyOutput == null)
            dummyOutput = newOutputStack();
        return dummyOutput;
    }

    public int getInputCount() {
        return input.count;
    }

    public List<ItemStack> getValidStacks() {
        return input.getValidStacks().asList();
    }

}
