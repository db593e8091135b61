/*
 * Runs the five recipe-processor machines, three for InWorldCrafting recipes and two for Rustic
 * ones, against recipes put straight into those mods' static recipe lists before each test and
 * cleared after it. The config is set so every kind draws 10 GP and needs 5 progress, which keeps
 * the drain sums easy to read. The helpers place a machine with 10000 RF and reach its items,
 * energy and tanks through capabilities. The tests then tick and check inventories, tanks, RF,
 * grid drain and problemIndex, whose numbering the last test's comment gives.
 */
package com.dravinix.mteu.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravinix.mteu.ModTestBase;
import com.dravinix.mteu.config.Config;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.TileRecipeProcessorBase;

import crafttweaker.api.item.IIngredient;
import crafttweaker.api.minecraft.CraftTweakerMC;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rustic.common.crafting.CrushingTubRecipe;
import rustic.common.crafting.EvaporatingBasinRecipe;
import rustic.common.crafting.Recipes;

import xt9.inworldcrafting.common.recipe.BurnItemRecipe;
import xt9.inworldcrafting.common.recipe.FluidToFluidRecipe;
import xt9.inworldcrafting.common.recipe.FluidToItemRecipe;

/** The InWorldCrafting and Rustic machines on the player's GP grid. */
public class RecipeProcessorTest extends ModTestBase {
    /**
     * This is the progress each recipe needs. The tests tick PROGRESS times and find no output
     * yet, then tick twice more and find the recipe done.
     */
    private static final int PROGRESS = 5;

    @Before
    public void addRecipes() {
        // Runs before every test, so each test starts with the same five recipes and a 10 GP,
        // 5-progress config. clearRecipes empties the lists and sets 80/80, so nothing carries
        // into other tests.
        configure(10, PROGRESS);
        BurnItemRecipe.recipes.add(new BurnItemRecipe(ingredient(Item.func_150898_a(Blocks.field_150366_p), 1), 2, new ItemStack(Items.field_151042_j, 40), 100));
        FluidToFluidRecipe.recipes.add(new FluidToFluidRecipe("water", "lava", new IIngredient[]{ingredient(Items.field_151137_ax, 2)}, true));
        FluidToItemRecipe.recipes.add(new FluidToItemRecipe("water", new ItemStack(Items.field_151045_i), new IIngredient[]{ingredient(Items.field_151044_h, 1)}, true));
        Recipes.evaporatingRecipesMap.put(FluidRegistry.WATER, new EvaporatingBasinRecipe(new ItemStack(Items.field_151137_ax), new FluidStack(FluidRegistry.WATER, 500), 100));
        Recipes.crushingTubRecipes.add(new CrushingTubRecipe(new FluidStack(FluidRegistry.LAVA, 250), new ItemStack(Items.field_151055_y), new ItemStack(Items.field_151044_h)));
    }

    @After
    public void clearRecipes() {
        configure(80, 80);
        BurnItemRecipe.recipes.clear();
        FluidToFluidRecipe.recipes.clear();
        FluidToItemRecipe.recipes.clear();
        Recipes.evaporatingRecipesMap.clear();
        Recipes.crushingTubRecipes.clear();
    }

    private static void configure(int gp, int progress) {
        // The chained assignments give all three InWorldCrafting kinds, and then both Rustic
        // kinds, the same value.
        Config.IN_WORLD_CRAFTING.burnRecipeGpConsumption = Config.IN_WORLD_CRAFTING.fluidToFluidRecipeGpConsumption = Config.IN_WORLD_CRAFTING.fluidToItemRecipeGpConsumption = gp;
        Config.RUSTIC.dryingRecipeGpConsumption = Config.RUSTIC.mortarRecipeGpConsumption = gp;
        Config.IN_WORLD_CRAFTING.burnRecipeProgress = Config.IN_WORLD_CRAFTING.fluidToFluidRecipeProgress = Config.IN_WORLD_CRAFTING.fluidToItemRecipeProgress = progress;
        Config.RUSTIC.dryingRecipeProgress = Config.RUSTIC.mortarRecipeProgress = progress;
    }

    private static IIngredient ingredient(Item item, int amount) {
        return CraftTweakerMC.getIItemStack(new ItemStack(item, amount));
    }

    /** The machine at x, with 10000 RF and the given items put in through its item capability. */
    private TileRecipeProcessorBase<?> machine(Block block, int x, ItemStack... items) {
        TileRecipeProcessorBase<?> tile = place(block, new BlockPos(x, 64, 0));
        energy(tile).receiveEnergy(10000, false);
        // Every stack goes into slot 0 and must be taken whole, or the test fails here.
        for (ItemStack stack : items) assertTrue(items(tile).insertItem(0, stack, false).func_190926_b());
        return tile;
    }

    private static IItemHandler items(TileRecipeProcessorBase<?> tile) {
        // Items and energy are reached from the north face. The tanks take a face because, in
        // these tests, UP is the input tank and DOWN the output tank.
        return tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.NORTH);
    }

    private static IEnergyStorage energy(TileRecipeProcessorBase<?> tile) {
        return tile.getCapability(CapabilityEnergy.ENERGY, EnumFacing.NORTH);
    }

    private static IFluidHandler tank(TileRecipeProcessorBase<?> tile, EnumFacing face) {
        return tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, face);
    }

    private static void assertStack(Item item, int count, ItemStack stack) {
        assertSame(item, stack.func_77973_b());
        assertEquals(count, stack.func_190916_E());
    }

    private static void assertFluid(Fluid fluid, int amount, IFluidHandler tank) {
        // Drains everything as a simulation (false means nothing leaves the tank). A null result
        // counts as 0, and the fluid is only checked when some is expected, so an empty tank
        // passes with a null fluid.
        FluidStack drained = tank.drain(Integer.MAX_VALUE, false);
        assertEquals(amount, drained == null ? 0 : drained.amount);
        if (amount > 0) assertSame(fluid, drained.getFluid());
    }

    @Test
    public void inWorldCraftingMachinesRunTheirRecipes() {
        powerGrid(new BlockPos(0, 64, 0));
        TileRecipeProcessorBase<?> burn = machine(RegistrarHolder.blockBurnTransformer, 2, new ItemStack(Blocks.field_150366_p, 4));
        TileRecipeProcessorBase<?> fluid = machine(RegistrarHolder.fluidToFluidTransformer, 4, new ItemStack(Items.field_151137_ax, 3));
        TileRecipeProcessorBase<?> item = machine(RegistrarHolder.fluidToItemTransformer, 6, new ItemStack(Items.field_151044_h));
        tank(fluid, EnumFacing.UP).fill(new FluidStack(FluidRegistry.WATER, 1000), true);
        tank(item, EnumFacing.UP).fill(new FluidStack(FluidRegistry.WATER, 1500), true);
        tick(PROGRESS);
        // Three machines at 10 GP each.
        assertEquals(30, grid().getDrain(), 0);
        assertTrue(items(burn).getStackInSlot(1).func_190926_b());
        assertFluid(null, 0, tank(fluid, EnumFacing.DOWN));

        tick(2);
        // Burning took two of the four blocks and left 40 of its output in slot 1. Fluid-to-fluid
        // used two of its three items and turned all 1000 mB of water into 1000 mB of lava.
        assertStack(Item.func_150898_a(Blocks.field_150366_p), 2, items(burn).getStackInSlot(0));
        assertStack(Items.field_151042_j, 40, items(burn).getStackInSlot(1));
        assertStack(Items.field_151137_ax, 1, items(fluid).getStackInSlot(0));
        assertFluid(FluidRegistry.WATER, 0, tank(fluid, EnumFacing.UP));
        assertFluid(FluidRegistry.LAVA, 1000, tank(fluid, EnumFacing.DOWN));
        assertTrue(items(item).getStackInSlot(0).func_190926_b());
        // Fluid-to-item used its one item and 1000 of the 1500 mB, and put its output in slot 4.
        assertFluid(FluidRegistry.WATER, 500, tank(item, EnumFacing.UP));
        assertStack(Items.field_151045_i, 1, items(item).getStackInSlot(4));
        // The burn machine shows problem 4 (output) after its craft, per the order listed on the
        // last test.
        assertEquals(4, burn.problemIndex);
        // The burn machine spent 80 × 5 = 400 RF of its 10000.
        assertEquals(10000 - 80 * PROGRESS, energy(burn).getEnergyStored());
    }

    @Test
    public void rusticMachinesRunTheirRecipes() {
        powerGrid(new BlockPos(0, 64, 0));
        // The drying chamber gets no items, only water; the mortar gets one item.
        TileRecipeProcessorBase<?> drying = machine(RegistrarHolder.dryingChamber, 2);
        TileRecipeProcessorBase<?> mortar = machine(RegistrarHolder.mechanicalMortar, 4, new ItemStack(Items.field_151055_y));
        tank(drying, EnumFacing.UP).fill(new FluidStack(FluidRegistry.WATER, 1000), true);
        tick(PROGRESS);
        assertTrue(items(drying).getStackInSlot(0).func_190926_b());
        tick(2);
        // Drying used 500 of the 1000 mB and put one item in slot 0. The mortar used its item, put
        // the result in slot 1 and put 250 mB of lava in its DOWN tank.
        assertStack(Items.field_151137_ax, 1, items(drying).getStackInSlot(0));
        assertFluid(FluidRegistry.WATER, 500, tank(drying, EnumFacing.UP));
        assertTrue(items(mortar).getStackInSlot(0).func_190926_b());
        assertStack(Items.field_151044_h, 1, items(mortar).getStackInSlot(1));
        assertFluid(FluidRegistry.LAVA, 250, tank(mortar, EnumFacing.DOWN));
        assertEquals(0, drying.problemIndex);
    }

    /** The problem shown, in the enum's order: 0 none, 1 RF, 2 GP, 3 input, 4 output. */
    @Test
    public void showsProblemsAndRestartsWhenInputGoes() {
        BlockPos pos = new BlockPos(2, 64, 0);
        TileRecipeProcessorBase<?> drying = machine(RegistrarHolder.dryingChamber, 2);
        IFluidHandler water = tank(drying, EnumFacing.UP);
        water.fill(new FluidStack(FluidRegistry.WATER, 1000), true);
        tick(3);
        // There is no grid source yet, so the chamber still asks for 10 GP, the grid is unpowered,
        // and the problem is 2 (GP).
        assertEquals(10, grid().getDrain(), 0);
        assertFalse(grid().isPowered());
        assertEquals(2, drying.problemIndex);

        powerGrid(new BlockPos(0, 64, 0));
        // Once the grid is powered, emptying the chamber's RF gives problem 1.
        energy(drying).extractEnergy(10000, false);
        tick(2);
        assertEquals(1, drying.problemIndex);

        energy(drying).receiveEnergy(10000, false);
        tick(2);
        assertTrue(drying.progress > 0);
        // Taking the water away mid-recipe gives problem 3, resets progress and drops the draw to
        // 0; refilling brings the 10 GP draw back.
        water.drain(1000, true);
        tick(1);
        assertEquals(3, drying.problemIndex);
        assertEquals(0, drying.progress);
        assertEquals(0, grid().getDrain(), 0);

        water.fill(new FluidStack(FluidRegistry.WATER, 1000), true);
        tick(1);
        assertEquals(10, grid().getDrain(), 0);
        // pos is the chamber's own spot; clearing it takes the chamber off the grid, and its draw
        // goes with it.
        world.func_175698_g(pos);
        assertEquals(0, grid().getDrain(), 0);
        assertFalse(grid().members.contains(drying));
    }
}
