/*
 * Runs Rustic crushing tub recipes as a powered machine. Items go into the single input slot, and
 * the first recipe in Rustic's list that the slot satisfies is chosen. When a run completes, the
 * recipe's input count is taken from the slot, its fluid result fills the 16,000 mB output tank,
 * and any by-product goes into the output slot. The input slot's change hook, the match methods,
 * resolveRecipe and getPower share the recipeChecked flag, so power is reported only while the
 * last check matched. Fluid is exposed on the bottom face and items on every face.
 */
package com.dravinix.mteu.tile.rustic;

import com.dravinix.mteu.config.Config;
import com.dravinix.mteu.tile.TileRecipeProcessorBase;
import com.dravinix.mteu.tile.component.FluidTankAnyLiquid;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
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

import rustic.common.crafting.ICrushingTubRecipe;
import rustic.common.crafting.Recipes;

public final class TileMechanicalMortar extends TileRecipeProcessorBase<ICrushingTubRecipe> {
    /**
     * Changing the input slot clears recipeChecked. The output tank and output slot have no such
     * hook, since they play no part in matching.
     */
    public final CustomFunctionInventory inventoryInput = new CustomFunctionInventory(1, true, false, true, true) {
        @Override
        public void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            recipeChecked = false;
        }
    };
    public final CommonInventory inventoryOutput = new CommonInventory(1, false, true, false, true);
    public final FluidTankAnyLiquid tankOutput = new FluidTankAnyLiquid(16_000, true);

    @FieldProvide(name = "fluid")
    private FluidComponent fluidComponent;

    private boolean recipeChecked = false;

    public TileMechanicalMortar() {
        upgradeComponent.initUpgrades(new CommonUpgradeModule[0]);
        upgradeComponent.initInventory(inventoryUpgrade);

        fluidComponent = new FluidComponent(this);
        fluidComponent.initTanks(new CommonFluidTank[]{tankOutput});

        // The output tank is held by the fluid component, so the item component gets only the
        // input, output and upgrade slots.
        inventoryComponent.initInventory(new CommonInventory[]{inventoryInput, inventoryOutput, inventoryUpgrade});
    }

    public TileMechanicalMortar(World world, IBlockState state) {
        this();
    }

    @Override
    public int getRfConsumption() {
        return Config.RUSTIC.mortarRecipeRfConsumption;
    }

    @Override
    public int getGpConsumption() {
        return Config.RUSTIC.mortarRecipeGpConsumption;
    }

    @Override
    public int getMaxProgress() {
        return Config.RUSTIC.mortarRecipeProgress;
    }

    @Override
    public boolean recipeMatches() {
        return recipeChecked = inputMatchesRecipe(recipe);
    }

    @Override
    public boolean cachedRecipeMatches() {
        return recipeChecked = inputMatchesRecipe(lastRecipe);
    }

    @Nullable
    @Override
    public ICrushingTubRecipe resolveRecipe() {
        // The first recipe in list order that matches wins, as in TileBurnRecipe.
        for (ICrushingTubRecipe crushingTubRecipe : Recipes.crushingTubRecipes) {
            if (inputMatchesRecipe(crushingTubRecipe)) {
                // The flag is set here as well, so a freshly found recipe reports power at once,
                // and finding none leaves it at zero.
                recipeChecked = true;
                return crushingTubRecipe;
            }
        }
        recipeChecked = false;
        return null;
    }

    /**
     * The fluid must fit whole, and the by-product, if any, into the output slot.
     */
    @Override
    public boolean canProduceOutput() {
        if (recipe == null) return false;
        FluidStack result = recipe.getResult();
        ItemStack byproduct = recipe.getByproduct();
        // The fluid fill is a trial (false) and must take the whole amount. A 250 mB result
        // offered to a tank with only 100 mB free fills 100, not 250, so this is false. A null or
        // empty by-product needs no room.
        return (result == null || tankOutput.fill(result.copy(), false, true) == result.amount) &&
                (byproduct == null || byproduct.func_190926_b() || inventoryOutput.insertItem(byproduct, true, true));
    }

    @Override
    public void produceOutput() {
        // On a mismatch nothing is consumed and progress is kept.
        if (!inputMatchesRecipe(recipe)) return;

        // Takes the recipe's input count from the slot's stack: 5 items and a recipe input of 2
        // leave 3.
        inventoryInput.getStackInSlot(0).func_190918_g(recipe.getInput().func_190916_E());
        // A null result adds no fluid. canProduceOutput already checked that the whole amount
        // fits.
        if (recipe.getResult() != null) tankOutput.fill(recipe.getResult().copy(), true, true);
        ItemStack byproduct = recipe.getByproduct();
        // A copy of the by-product is inserted so the recipe's stack stays unchanged.
        if (byproduct != null && !byproduct.func_190926_b()) inventoryOutput.insertItem(byproduct.func_77946_l(), false, true);

        progress = 0;
        recipe = null;
    }

    /**
     * The input slot holds the recipe's item, at least as many as the recipe's input stack.
     */
    public boolean inputMatchesRecipe(@Nullable ICrushingTubRecipe recipe) {
        ItemStack input = inventoryInput.getStackInSlot(0);
        // Item identity is left to the recipe's matches. The count test then needs, for example,
        // at least 2 items when the recipe's input stack holds 2.
        return recipe != null && !input.func_190926_b() && recipe.matches(input) && input.func_190916_E() >= recipe.getInput().func_190916_E();
    }

    @Override
    public String getInventoryName() {
        return "gui.rustic.mortar.name";
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[]{
                inventoryInput,
                inventoryOutput
        };
    }

    @Override
    protected void initCapability() {
        super.initCapability();

        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
        addCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, BlockFacing.BOTTOM, tankOutput);
    }

    @Override
    public float getPower() {
        // Returns zero whenever the last check failed or the input slot has changed since then.
        return recipeChecked ? getGpConsumption() : 0;
    }
}
