/*
 * Runs Rustic evaporating basin recipes as a powered machine. Fluid enters a 16,000 mB input tank
 * through the top face, and the tank's fluid picks the recipe. When a run completes, the recipe's
 * amount is drained and its item goes into the single output slot. The match methods,
 * resolveRecipe, the tank's change hook and getPower all share the recipeChecked flag, so power is
 * reported only while the last check found enough of a recipe's fluid.
 */
package com.dravinix.mteu.tile.rustic;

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

import rustic.common.crafting.IEvaporatingBasinRecipe;
import rustic.common.crafting.Recipes;

public final class TileDryingChamber extends TileRecipeProcessorBase<IEvaporatingBasinRecipe> {
    public final CommonInventory inventoryOutput = new CommonInventory(1, false, true, false, true);
    /**
     * Any change to the tank clears recipeChecked, so getPower reports zero until a match method
     * runs again on the new contents.
     */
    public final FluidTankAnyLiquid tankInput = new FluidTankAnyLiquid(16_000, false) {
        @Override
        protected void onContentsChanged() {
            super.onContentsChanged();
            recipeChecked = false;
        }
    };

    @FieldProvide(name = "fluid")
    private FluidComponent fluidComponent;

    private boolean recipeChecked = false;

    public TileDryingChamber() {
        // No upgrade modules are registered, but the upgrade inventory is still set up and is
        // listed among the item inventories below.
        upgradeComponent.initUpgrades(new CommonUpgradeModule[0]);
        upgradeComponent.initInventory(inventoryUpgrade);

        fluidComponent = new FluidComponent(this);
        fluidComponent.initTanks(new CommonFluidTank[]{tankInput});

        // The input tank belongs to the fluid component, so the item inventories are only the
        // output slot and the upgrade slots.
        inventoryComponent.initInventory(new CommonInventory[]{inventoryOutput, inventoryUpgrade});
    }

    public TileDryingChamber(World world, IBlockState state) {
        this();
    }

    @Override
    public int getRfConsumption() {
        return Config.RUSTIC.dryingRecipeRfConsumption;
    }

    @Override
    public int getGpConsumption() {
        return Config.RUSTIC.dryingRecipeGpConsumption;
    }

    @Override
    public int getMaxProgress() {
        return Config.RUSTIC.dryingRecipeProgress;
    }

    @Override
    public boolean recipeMatches() {
        return recipeChecked = inputMatchesRecipe(recipe);
    }

    @Override
    public boolean cachedRecipeMatches() {
        return recipeChecked = inputMatchesRecipe(lastRecipe);
    }

    /**
     * Rustic keys its evaporating basin recipes by fluid, so the tank's fluid picks the only
     * candidate.
     */
    @Nullable
    @Override
    public IEvaporatingBasinRecipe resolveRecipe() {
        FluidStack fluid = tankInput.getFluid();
        // A null tank fluid gives no candidate. With 1,000 mB of a fluid whose recipe needs 250
        // mB, that recipe is returned; with 200 mB the amount check fails and null is returned.
        IEvaporatingBasinRecipe found = fluid == null ? null : Recipes.evaporatingRecipesMap.get(fluid.getFluid());
        recipeChecked = inputMatchesRecipe(found);
        return recipeChecked ? found : null;
    }

    @Override
    public boolean canProduceOutput() {
        if (recipe == null) return false;
        // Trial insert, ahead of the real one in produceOutput: a full slot or a different stack
        // in the output slot makes this false.
        return inventoryOutput.insertItem(recipe.getOutput(), true, true);
    }

    @Override
    public void produceOutput() {
        // On a mismatch nothing is consumed and progress is kept.
        if (!inputMatchesRecipe(recipe)) return;

        // With 1,000 mB in the tank and a 250 mB recipe, 750 mB remains.
        tankInput.drain(recipe.getAmount(), true);
        // A copy is inserted so the recipe's own output stack is never held by the inventory.
        inventoryOutput.insertItem(recipe.getOutput().func_77946_l(), false, true);

        // Clearing recipe makes canProduceOutput false until a recipe is set again.
        progress = 0;
        recipe = null;
    }

    /**
     * At least the recipe's amount of its fluid in the tank.
     */
    public boolean inputMatchesRecipe(@Nullable IEvaporatingBasinRecipe recipe) {
        FluidStack fluid = tankInput.getFluid();
        return recipe != null && fluid != null && fluid.getFluid() == recipe.getFluid() && fluid.amount >= recipe.getAmount();
    }

    @Override
    public String getInventoryName() {
        return "gui.rustic.drying_chamber.name";
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{
                inventoryOutput
        };
    }

    @Override
    protected void initCapability() {
        super.initCapability();

        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
        addCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, BlockFacing.TOP, tankInput);
    }

    @Override
    public float getPower() {
        // Returns zero whenever the last check failed or the tank has changed since then.
        return recipeChecked ? getGpConsumption() : 0;
    }
}
