/*
 * Runs InWorldCrafting burn recipes as a machine with one input slot and one output slot, taking
 * its consumption values and recipe length from config. resolveRecipe picks the first
 * BurnItemRecipe the input satisfies, and recipeMatches and cachedRecipeMatches recheck the
 * current and last recipe. canProduceOutput checks that the output fits, and produceOutput shrinks
 * the input and inserts a copy of the output. Every match goes through inputMatchesRecipe.
 */
package com.dravinix.mteu.tile.inworldcrafting;

import com.dravinix.mteu.config.Config;
import com.dravinix.mteu.tile.TileRecipeProcessorBase;

import crafttweaker.api.item.IIngredient;
import crafttweaker.api.minecraft.CraftTweakerMC;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;

import xt9.inworldcrafting.common.recipe.BurnItemRecipe;

public final class TileBurnRecipe extends TileRecipeProcessorBase<BurnItemRecipe> {

    public final CustomFunctionInventory inventoryInput = new CustomFunctionInventory(1, true, false, true, true);

    public final CommonInventory inventoryOutput = new CommonInventory(1, false, true, false, true);

    public TileBurnRecipe() {
        // No upgrade modules are offered, but the component still gets the upgrade inventory. The
        // item component manages the input, output and upgrade slots together.
        upgradeComponent.initUpgrades(new CommonUpgradeModule[0]);
        upgradeComponent.initInventory(inventoryUpgrade);
        inventoryComponent.initInventory(new CommonInventory[]{inventoryInput, inventoryOutput, inventoryUpgrade});
    }

    public TileBurnRecipe(World world, IBlockState iBlockState) {
        // The world and state arguments are not used; this builds the same tile as the no-argument
        // constructor.
        this();
    }

    @Override
    public int getRfConsumption() {
        return Config.IN_WORLD_CRAFTING.burnRecipeRfConsumption;
    }

    @Override
    public int getGpConsumption() {
        return Config.IN_WORLD_CRAFTING.burnRecipeGpConsumption;
    }

    @Override
    public int getMaxProgress() {
        return Config.IN_WORLD_CRAFTING.burnRecipeProgress;
    }


    @Override
    public boolean recipeMatches() {
        ItemStack inputStack = inventoryInput.getStackInSlot(0);

        return inputMatchesRecipe(inputStack, recipe);
    }

    @Override
    public boolean cachedRecipeMatches() {
        ItemStack inputStack = inventoryInput.getStackInSlot(0);

        return inputMatchesRecipe(inputStack, lastRecipe);
    }


    @Nullable
    @Override
    public BurnItemRecipe resolveRecipe() {
        ItemStack inputStack = inventoryInput.getStackInSlot(0);

        for (BurnItemRecipe burnItemRecipe : BurnItemRecipe.recipes)
            if (inputMatchesRecipe(inputStack, burnItemRecipe))
                return burnItemRecipe;

        return null;
    }

    @Override
    public boolean canProduceOutput() {
        if (recipe == null) return false;
        // Returns false with no current recipe. Otherwise it returns the output inventory's
        // insertItem answer for the output stack, called with its second flag true where
        // produceOutput passes false.
        return inventoryOutput.insertItem(recipe.getOutputStack(), true, true);
    }

    @Override
    public void produceOutput() {
        ItemStack inputStack = inventoryInput.getStackInSlot(0);
        // The input is checked again before any change, so a stack that shrank or changed since
        // the recipe was chosen leaves progress untouched.
        if (!inputMatchesRecipe(inputStack, recipe)) return;

        inputStack.func_190918_g(recipe.getInputAmount());

        // A copy is inserted so the recipe's own output stack is never handed to the inventory.
        inventoryOutput.insertItem(recipe.getOutputStack().func_77946_l(), false, true);

        progress = 0;
        recipe = null;
    }

    @Override
    public String getInventoryName() {
        return "gui.inworldcrafting.burn_recipe.name";
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{inventoryInput, inventoryOutput};
    }

    @Override
    protected void initCapability() {
        super.initCapability();

        this.addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
    }

    @Override
    public float getPower() {
        // The getGpConsumption value is reported whenever the input slot holds anything, even when
        // no recipe matches it.
        return inventoryInput.isEmpty() ? 0f : getGpConsumption();
    }


    public boolean inputMatchesRecipe(ItemStack input, BurnItemRecipe recipe) {
        // For example, a recipe needing 4 items rejects a matching stack of 3. An empty slot, a
        // null recipe or a recipe with null inputs also gives false.
        if (input == null || input.func_190926_b() || recipe == null) return false;

        IIngredient inputs = recipe.getInputs();
        if (inputs == null) return false;

        return inputs.matches(CraftTweakerMC.getIItemStack(input)) &&
                input.func_190916_E() >= recipe.getInputAmount();
    }
}
