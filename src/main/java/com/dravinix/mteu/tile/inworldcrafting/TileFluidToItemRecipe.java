/*
 * Runs InWorldCrafting fluid-to-item recipes as a machine: up to four item slots and a 16000 mB
 * input tank produce into one output slot. As in TileFluidToFluidRecipe, recipeChecked holds the
 * result of the latest match check, and any change to the slots or the tank clears it. getPower
 * reports getGpConsumption only while recipeChecked is set. Each craft needs 1000 mB of the
 * recipe's fluid plus its items. The input tank is reachable only through the top face.
 */
package com.dravinix.mteu.tile.inworldcrafting;

import com.dravinix.mteu.config.Config;
import com.dravinix.mteu.tile.TileRecipeProcessorBase;
import com.dravinix.mteu.tile.component.FluidTankAnyLiquid;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;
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

import xt9.inworldcrafting.common.recipe.FluidToItemRecipe;

public final class TileFluidToItemRecipe extends TileRecipeProcessorBase<FluidToItemRecipe> {

    /**
     * Any slot change clears recipeChecked, so getPower returns 0 until a match check passes
     * again.
     */
    public final CustomFunctionInventory inventoryInput = new CustomFunctionInventory(4, true, false, true, true) {
        @Override
        public void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            recipeChecked = false;
        }
    };

    /**
     * A single output slot, listed both in the item component and among the inventories collected
     * for the shared item handler.
     */
    public final CommonInventory inventoryOutput = new CommonInventory(1, false, true, false, true);

    /**
     * Not an output tank, so ordinary fills work as long as the fluid matches what the tank
     * already holds.
     */
    public final FluidTankAnyLiquid tankInput = new FluidTankAnyLiquid(16000, false) {
        @Override
        protected void onContentsChanged() {
            super.onContentsChanged();
            recipeChecked = false;
        }
    };

    @FieldProvide(name = "fluid")
    private FluidComponent fluidComponent;

    private boolean recipeChecked = false;

    public TileFluidToItemRecipe() {
        upgradeComponent.initUpgrades(new CommonUpgradeModule[0]);
        upgradeComponent.initInventory(inventoryUpgrade);

        fluidComponent = new FluidComponent(this);
        // Only the input tank goes to the fluid component, while the item component manages the
        // input, output and upgrade slots.
        fluidComponent.initTanks(new CommonFluidTank[]{tankInput});

        inventoryComponent.initInventory(new CommonInventory[]{inventoryInput, inventoryOutput, inventoryUpgrade});
    }

    public TileFluidToItemRecipe(World world, IBlockState iBlockState) {
        this();
    }

    @Override
    public int getRfConsumption() {
        return Config.IN_WORLD_CRAFTING.fluidToItemRecipeRfConsumption;
    }

    @Override
    public int getGpConsumption() {
        return Config.IN_WORLD_CRAFTING.fluidToItemRecipeGpConsumption;
    }

    @Override
    public int getMaxProgress() {
        return Config.IN_WORLD_CRAFTING.fluidToItemRecipeProgress;
    }

    @Override
    public boolean recipeMatches() {
        // The match result is stored as it is returned, so rechecking the current recipe also
        // updates the flag getPower reads.
        return recipeChecked = inputMatchesRecipe(recipe);
    }

    @Override
    public boolean cachedRecipeMatches() {
        return recipeChecked = inputMatchesRecipe(lastRecipe);
    }

    @Nullable
    @Override
    public FluidToItemRecipe resolveRecipe() {
        // The first recipe in list order that matches wins, as in TileBurnRecipe.
        for (FluidToItemRecipe fluidToItemRecipe : FluidToItemRecipe.recipes) {
            if (inputMatchesRecipe(fluidToItemRecipe)) {
                recipeChecked = true;
                return fluidToItemRecipe;
            }
        }
        // No match leaves the flag false, so getPower returns 0.
        recipeChecked = false;
        return null;
    }

    @Override
    public boolean canProduceOutput() {
        if (recipe == null) return false;
        // Returns false with no recipe. Otherwise it returns the output slot's insertItem answer
        // for the recipe's output, called with the second flag true where produceOutput passes
        // false.
        return inventoryOutput.insertItem(recipe.getOutputStack(), true, true);
    }

    @Override
    public void produceOutput() {
        int[][] allocation = inputMatchesRecipe(recipe) ? IngredientAllocator.allocate(recipe.getInputs(), inventoryInput) : null;
        // On a mismatch nothing is consumed and progress is kept.
        if (allocation == null) return;

        // The items always turn into the output; willConsume is InWorldCrafting's flag for using up
        // the fluid (one bucket, the source block).
        IngredientAllocator.consume(allocation, inventoryInput);
        // The drain uses the same 1000 mB the match required; for example, 3000 mB in the tank
        // leaves 2000 mB after one consuming craft.
        if (recipe.willConsume()) tankInput.drain(TileFluidToFluidRecipe.FLUID_PER_RECIPE, true);
        // A copy is inserted so the recipe's own stack is not handed to the slot.
        inventoryOutput.insertItem(recipe.getOutputStack().func_77946_l(), false, true);

        progress = 0;
        recipe = null;
    }

    /**
     * A bucket of the recipe's input fluid in the tank and its items in the input slots.
     */
    public boolean inputMatchesRecipe(@Nullable FluidToItemRecipe recipe) {
        if (recipe == null) return false;
        FluidStack fluid = tankInput.getFluid();
        // Requires at least 1000 mB and a registry-name match with the recipe's input fluid. The
        // items count as present only when IngredientAllocator.allocate returns an allocation.
        return fluid != null && fluid.amount >= TileFluidToFluidRecipe.FLUID_PER_RECIPE && fluid.getFluid().getName().equals(recipe.getInputFluid()) &&
                IngredientAllocator.allocate(recipe.getInputs(), inventoryInput) != null;
    }


    @Override
    public String getInventoryName() {
        return "gui.inworldcrafting.fluid_to_item_recipe.name";
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{inventoryInput, inventoryOutput};
    }

    @Override
    protected void initCapability() {
        super.initCapability();

        this.addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
        this.addCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, BlockFacing.TOP, tankInput);
    }

    @Override
    public float getPower() {
        // The configured getGpConsumption is reported only after a passing match check, not merely
        // because the slots or tank hold something.
        return recipeChecked ? getGpConsumption() : 0f;
    }
}
