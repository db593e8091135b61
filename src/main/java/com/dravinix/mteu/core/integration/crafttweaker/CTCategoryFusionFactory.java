/*
 * Gives ZenScript six addRecipe overloads for the fusion factory, taking two to four input
 * ingredients, time, gpConsumption, rfConsumption, an output and an optional catalyst. Each
 * shorter overload passes null for what it omits and calls a longer one, until the nine-argument
 * form queues an Add in CTHandler.LATE_ADDITIONS. Add converts the inputs at once, so a bad
 * ingredient fails when the script line runs. apply() later builds the recipe with
 * RecipeFusionFactory.makeRecipe and hands it to RecipeFusionFactoryHandler.
 */
package com.dravinix.mteu.core.integration.crafttweaker;

import com.blamejared.mtlib.helpers.InputHelper;
import com.blamejared.mtlib.utils.BaseAction;
import com.dravinix.mteu.helper.StackPrototype;
import com.dravinix.mteu.recipes.fusion_factory.RecipeFusionFactory;
import com.dravinix.mteu.recipes.fusion_factory.RecipeFusionFactoryHandler;

import crafttweaker.annotations.ModOnly;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.item.IngredientStack;
import crafttweaker.api.oredict.IOreDictEntry;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.mteu.fusion_factory")
@ModOnly("mteu")
@ZenRegister
public class CTCategoryFusionFactory
{
    public static final String NAME = "fusion_factory";

    /**
     * Example: addRecipe(a, b, 100, 5, 1000, out) becomes addRecipe(a, b, 100, 5, 1000, out,
     * null), then (a, b, null, 100, ...), then (a, b, null, null, 100, ...). Add therefore
     * receives stack2 and stack3 as null and no catalyst.
     */
    @ZenMethod
    public static void addRecipe(IIngredient stack0, IIngredient stack1, int time, int gpConsumption, int rfConsumption, IItemStack output)
    {
        addRecipe(stack0, stack1, time, gpConsumption, rfConsumption, output, null);
    }
    @ZenMethod
    public static void addRecipe(IIngredient stack0, IIngredient stack1, int time, int gpConsumption, int rfConsumption, IItemStack output, IItemStack catalyst)
    {
        addRecipe(stack0, stack1, null, time, gpConsumption, rfConsumption, output, catalyst);
    }

    @ZenMethod
    public static void addRecipe(IIngredient stack0, IIngredient stack1, IIngredient stack2, int time, int gpConsumption, int rfConsumption, IItemStack output)
    {
        addRecipe(stack0, stack1, stack2, time, gpConsumption, rfConsumption, output, null);
    }

    @ZenMethod
    public static void addRecipe(IIngredient stack0, IIngredient stack1, IIngredient stack2, int time, int gpConsumption, int rfConsumption, IItemStack output, IItemStack catalyst)
    {
        addRecipe(stack0, stack1, stack2, null, time, gpConsumption, rfConsumption, output, catalyst);
    }

    @ZenMethod
    public static void addRecipe(IIngredient stack0, IIngredient stack1, IIngredient stack2, IIngredient stack3, int time, int gpConsumption, int rfConsumption, IItemStack output)
    {
        addRecipe(stack0, stack1, stack2, stack3, time, gpConsumption, rfConsumption, output, null);
    }

    @ZenMethod
    public static void addRecipe(IIngredient stack0, IIngredient stack1, IIngredient stack2, IIngredient stack3, int time, int gpConsumption, int rfConsumption, IItemStack output, IItemStack catalyst)
    {
        CTHandler.LATE_ADDITIONS.add(new Add(stack0, stack1, stack2, stack3, time, gpConsumption, rfConsumption, output, catalyst));
    }

    public static class Add extends BaseAction
    {
        StackPrototype stack0, stack1, stack2, stack3;
        int time, gpConsumption, rfConsumption;
        ItemStack output, catalyst;


        public Add(IIngredient stack0, IIngredient stack1, IIngredient stack2, IIngredient stack3, int time, int gpConsumption, int rfConsumption, IItemStack output, IItemStack catalyst)
        {
            super(NAME);
            // toPrototype turns each null slot into StackPrototype.EMPTY, so a two-input recipe
            // still passes four prototypes to makeRecipe.
            this.stack0 = toPrototype(stack0);
            this.stack1 = toPrototype(stack1);
            this.stack2 = toPrototype(stack2);
            this.stack3 = toPrototype(stack3);
            this.time = time;
            this.gpConsumption = gpConsumption;
            this.rfConsumption = rfConsumption;
            this.output = InputHelper.toStack(output);
            if(catalyst == null || catalyst.isEmpty())
            {
                // Without a catalyst, a single copy of the output is used
                this.catalyst = this.output.func_77946_l();
                this.catalyst.func_190920_e(1);
            }
            else
            {
                this.catalyst = InputHelper.toStack(catalyst);
            }
        }

        @Override
        public void apply()
        {
            RecipeFusionFactoryHandler.addRecipe(RecipeFusionFactory.makeRecipe(this.catalyst, this.stack0, this.stack1, this.stack2, this.stack3, time, gpConsumption, rfConsumption, output));
        }
    }

    /**
     * Converts one script ingredient to a StackPrototype. Null becomes EMPTY, an item stack
     * becomes Single and an ore dictionary entry becomes OreDict, each keeping the ingredient's
     * amount. Any other kind of ingredient throws IllegalArgumentException from the Add
     * constructor, at the time the script calls addRecipe.
     */
    static StackPrototype toPrototype(IIngredient ingredient)
    {
        if(ingredient == null) return StackPrototype.EMPTY;

        Object wrapped = ingredient;
        // An IngredientStack wraps another ingredient with a count. The type test therefore uses
        // the wrapped value, while getAmount is still read from the outer ingredient. For example,
        // an ore entry given amount 4 yields OreDict(4, its name).
        if(ingredient instanceof IngredientStack)
        {
            wrapped = ingredient.getInternal();
        }

        if(wrapped instanceof IItemStack)
        {
            return new StackPrototype.Single(ingredient.getAmount(), InputHelper.toStack((IItemStack)wrapped));
        }
        else if(wrapped instanceof IOreDictEntry)
        {
            return new StackPrototype.OreDict(ingredient.getAmount(), ((IOreDictEntry)wrapped).getName());
        }
        else throw new IllegalArgumentException("FusionFactory recipe inputs might contain only IItemStack & IOreDicEntry arguments, passed: " + (wrapped == null ? "null" : wrapped.getClass()));
    }
}
