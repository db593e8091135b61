/*
 * Runs InWorldCrafting fluid-to-fluid recipes as a machine, turning one 1000 mB batch per craft.
 * Up to four item slots and a 16000 mB input tank feed a 16000 mB output tank. recipeChecked
 * records whether the latest match check passed; any change to the slots or either tank clears it,
 * and getPower reports getGpConsumption only while it is set. produceOutput re-runs the match,
 * drains the input tank, consumes the items when the recipe says so, and fills the output tank.
 * The top face exposes the input tank and the bottom face the output tank.
 */
package com.dravinix.mteu.tile.inworldcrafting;

import com.dravinix.mteu.config.Config;
import com.dravinix.mteu.tile.TileRecipeProcessorBase;
import com.dravinix.mteu.tile.component.FluidTankAnyLiquid;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.core.component.FluidComponent;
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.fluiduitl.CommonFluidTank;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;

import xt9.inworldcrafting.common.recipe.FluidToFluidRecipe;

public final class TileFluidToFluidRecipe extends TileRecipeProcessorBase<FluidToFluidRecipe> {

    /**
     * Any slot change clears recipeChecked, so getPower drops to 0 until a match check passes
     * again.
     */
    public final CustomFunctionInventory inventoryInput = new CustomFunctionInventory(4, true, false, true, true) {
        @Override
        public void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            recipeChecked = false;
        }
    };

    public final FluidTankAnyLiquid tankInput = new FluidTankAnyLiquid(16000, false) {
        @Override
        protected void onContentsChanged() {
            super.onContentsChanged();
            recipeChecked = false;
        }
    };

    /**
     * Built as an output tank, so its three-argument fill adds fluid only when forced, as
     * canProduceOutput and produceOutput call it.
     */
    public final FluidTankAnyLiquid tankOutput = new FluidTankAnyLiquid(16000, true) {
        @Override
        protected void onContentsChanged() {
            super.onContentsChanged();
            recipeChecked = false;
        }
    };

    @FieldProvide(name = "fluid")
    private FluidComponent fluidComponent;

    /**
     * Also set by resolveRecipe: true when a recipe is found, false when none matches.
     */
    private boolean recipeChecked = false;

    public TileFluidToFluidRecipe() {
        upgradeComponent.initUpgrades(new CommonUpgradeModule[0]);
        upgradeComponent.initInventory(inventoryUpgrade);

        fluidComponent = new FluidComponent(this);
        // Both tanks go to the fluid component. Only the input and upgrade slots go to the item
        // component, since this tile has no item output.
        fluidComponent.initTanks(new CommonFluidTank[]{tankInput, tankOutput});

        inventoryComponent.initInventory(new CommonInventory[]{inventoryInput, inventoryUpgrade});
    }

    public TileFluidToFluidRecipe(World world, IBlockState iBlockState) {
        this();
    }

    @Override
    public int getRfConsumption() {
        return Config.IN_WORLD_CRAFTING.fluidToFluidRecipeRfConsumption;
    }

    @Override
    public int getGpConsumption() {
        return Config.IN_WORLD_CRAFTING.fluidToFluidRecipeGpConsumption;
    }

    @Override
    public int getMaxProgress() {
        return Config.IN_WORLD_CRAFTING.fluidToFluidRecipeProgress;
    }

    /**
     * One recipe turns one bucket, the source block InWorldCrafting converts.
     */
    public static final int FLUID_PER_RECIPE = 1000;

    @Override
    public boolean recipeMatches() {
        // The assignment is returned directly, so every recheck of the current recipe also updates
        // the flag getPower reads.
        return recipeChecked = inputMatchesRecipe(recipe);
    }

    @Override
    public boolean cachedRecipeMatches() {
        return recipeChecked = inputMatchesRecipe(lastRecipe);
    }

    @Nullable
    @Override
    public FluidToFluidRecipe resolveRecipe() {
        // The first recipe in list order that matches wins, as in TileBurnRecipe.
        for (FluidToFluidRecipe fluidToFluidRecipe : FluidToFluidRecipe.recipes) {
            if (inputMatchesRecipe(fluidToFluidRecipe)) {
                recipeChecked = true;
                return fluidToFluidRecipe;
            }
        }
        recipeChecked = false;
        return null;
    }

    @Override
    public boolean canProduceOutput() {
        if (recipe == null) return false;
        FluidStack output = FluidRegistry.getFluidStack(recipe.getOutputFluid(), FLUID_PER_RECIPE);
        // The forced, non-committing fill must accept the whole 1000 mB. A tank that already holds
        // another fluid takes 0, a nearly full tank that takes only part blocks the craft, and an
        // unregistered output fluid name gives a null stack.
        return output != null && tankOutput.fill(output, false, true) == FLUID_PER_RECIPE;
    }

    @Override
    public void produceOutput() {
        int[][] allocation = inputMatchesRecipe(recipe) ? IngredientAllocator.allocate(recipe.getInputs(), inventoryInput) : null;
        // On a mismatch nothing is consumed and progress is kept.
        if (allocation == null) return;

        // The input tank loses exactly the 1000 mB the match required, so 4000 mB becomes 3000 mB.
        tankInput.drain(FLUID_PER_RECIPE, true);
        // willConsume is InWorldCrafting's flag for using up the items; the fluid is always turned.
        if (recipe.willConsume()) IngredientAllocator.consume(allocation, inventoryInput);
        tankOutput.fill(FluidRegistry.getFluidStack(recipe.getOutputFluid(), FLUID_PER_RECIPE), true, true);

        progress = 0;
        recipe = null;
    }

    /**
     * A bucket of the recipe's input fluid in the tank and its items in the input slots.
     */
    public boolean inputMatchesRecipe(@Nullable FluidToFluidRecipe recipe) {
        // The tank must hold at least 1000 mB, and the fluid's registry name must equal the
        // recipe's input fluid name; 900 mB of the right fluid fails. The items match only when
        // IngredientAllocator.allocate returns a non-null allocation.
        if (recipe == null) return false;
        FluidStack fluid = tankInput.getFluid();
        return fluid != null && fluid.amount >= FLUID_PER_RECIPE && fluid.getFluid().getName().equals(recipe.getInputFluid()) &&
                IngredientAllocator.allocate(recipe.getInputs(), inventoryInput) != null;
    }


    @Override
    public String getInventoryName() {
        return "gui.inworldcrafting.fluid_to_fluid_recipe.name";
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        // Only the item input is listed, since this tile's product is fluid.
        return new IItemHandlerModifiable[]{inventoryInput};
    }

    @Override
    protected void initCapability() {
        super.initCapability();

        this.addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
        this.addCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, BlockFacing.TOP, tankInput);
        this.addCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, BlockFacing.BOTTOM, tankOutput);
    }

    @Override
    public float getPower() {
        // Non-zero only while the latest match check passed; the value is the configured
        // getGpConsumption.
        return recipeChecked ? getGpConsumption() : 0f;
    }
}
