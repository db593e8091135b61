/*
 * Tests the fusion factory against one CraftTweaker recipe added once for the class: two of one
 * ingredient plus one of another, with a catalyst in the filter slot, make one output. Each test
 * builds the same powered factory through setUpFactory, then ticks the world and checks progress,
 * grid drain, the input, output and filter inventories, and stored RF.
 */
package com.dravinix.mteu.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravinix.mteu.ModTestBase;
import com.dravinix.mteu.core.integration.crafttweaker.CTCategoryFusionFactory;
import com.dravinix.mteu.core.integration.crafttweaker.CTHandler;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.TileFusionFactory;

import crafttweaker.api.minecraft.CraftTweakerMC;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.BeforeClass;
import org.junit.Test;

public class FusionFactoryTest extends ModTestBase {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private TileFusionFactory tile;
    private IItemHandler items;

    /** mods.mteu.fusion_factory.addRecipe(<iron_ingot> * 2, <gold_ingot>, 5, 4, 100, <emerald>, <nether_star>), applied at postInit. */
    @BeforeClass
    public static void addRecipe() {
        CTCategoryFusionFactory.addRecipe(stack(Items.field_151042_j, 2), stack(Items.field_151043_k, 1), 5, 4, 100,
                CraftTweakerMC.getIItemStack(new ItemStack(Items.field_151166_bC)), CraftTweakerMC.getIItemStack(new ItemStack(Items.field_151156_bN)));
        // Applies the recipe added above; as a @BeforeClass step it is shared by both tests.
        CTHandler.postInit();
    }

    /**
     * Wraps an item and count as the CraftTweaker stack type that addRecipe takes.
     */
    private static crafttweaker.api.item.IItemStack stack(Item item, int count) {
        return CraftTweakerMC.getIItemStack(new ItemStack(item, count));
    }

    /** A powered factory with the catalyst, the inputs and RF. */
    private void setUpFactory(int rf) {
        powerGrid(POS.func_177982_a(4, 0, 0));
        tile = place(RegistrarHolder.fusionFactory, POS);
        // The catalyst goes straight into the filter inventory; the first test checks that a craft
        // leaves it there.
        tile.inventoryFilter.setStackInSlot(0, new ItemStack(Items.field_151156_bN));
        items = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        tile.getCapability(CapabilityEnergy.ENERGY, EnumFacing.DOWN).receiveEnergy(rf, false);
        // Three of the first ingredient is one more than a craft takes, so after one craft one is
        // left and the inputs no longer match.
        assertTrue(items.insertItem(0, new ItemStack(Items.field_151042_j, 3), false).func_190926_b());
        assertTrue(items.insertItem(1, new ItemStack(Items.field_151043_k), false).func_190926_b());
    }

    @Test
    public void fusesInputsIntoOutputAfterRecipeTime() {
        setUpFactory(10_000);
        // Not the recipe's ingredient, nor in an empty slot of the recipe.
        assertEquals(1, items.insertItem(0, new ItemStack(Items.field_151045_i), false).func_190916_E());
        assertEquals(1, items.insertItem(2, new ItemStack(Items.field_151042_j), false).func_190916_E());
        // Two ticks in, the factory is running and draws the recipe's 4 GP.
        tick(2);
        assertEquals(4, grid().getDrain(), 0);
        tick(8);
        ItemStack out = tile.inventoryOutput.getStackInSlot(0);
        assertEquals(Items.field_151166_bC, out.func_77973_b());
        assertEquals(1, out.func_190916_E());
        assertEquals(1, tile.inventoryInput.getStackInSlot(0).func_190916_E());
        assertTrue(tile.inventoryInput.getStackInSlot(1).func_190926_b());
        assertEquals(Items.field_151156_bN, tile.inventoryFilter.getStackInSlot(0).func_77973_b());
        // One craft costs 5 × 100 = 500 RF of the 10 000 given.
        assertEquals(10_000 - 5 * 100, tile.getInventoryEnergy().getEnergyStored());
        // The inputs no longer match: idle, no draw.
        assertEquals(0, tile.getProgress());
        assertEquals(0, grid().getDrain(), 0);
    }

    @Test
    public void noProgressWithoutRfAndResetWhenInputsGo() {
        // 50 RF is too little for any progress; the 250 RF added later lets the craft start.
        setUpFactory(50);
        tick(5);
        assertEquals(0, tile.getProgress());
        tile.getCapability(CapabilityEnergy.ENERGY, EnumFacing.DOWN).receiveEnergy(250, false);
        tick(3);
        assertTrue(tile.getProgress() > 0);
        // Emptying the second input mid-craft resets progress on the next tick, and no output
        // appears.
        tile.inventoryInput.setStackInSlot(1, ItemStack.field_190927_a);
        tick(1);
        assertEquals(0, tile.getProgress());
        assertTrue(tile.inventoryOutput.getStackInSlot(0).func_190926_b());
    }
}
