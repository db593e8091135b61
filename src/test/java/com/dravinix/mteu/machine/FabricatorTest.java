/*
 * Runs plate and gear fabricators on iron and checks progress per tick, input use, grid drain,
 * screen opening and the booster's effect. fabricator places three grid sources, places the block
 * and inserts iron through its top face, keeping the tile in the field tile, which assertOutput
 * then reads. Outputs must be RecipeFabricatorHandler's held material item at the metadata given,
 * 32 for plates and 24 for gears here.
 */
package com.dravinix.mteu.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravinix.mteu.ModTestBase;
import com.dravinix.mteu.block.property.EnumBlockFabricatorBooster;
import com.dravinix.mteu.gui.GuiGearFabricator;
import com.dravinix.mteu.gui.GuiPlateFabricator;
import com.dravinix.mteu.recipes.fabricator.RecipeFabricatorHandler;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.TileFabricator;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;

import org.junit.Test;

public class FabricatorTest extends ModTestBase {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * Set by each call to fabricator and read by assertOutput and the tests.
     */
    private TileFabricator tile;

    /** Thermal Foundation's material item (plates and gears by meta), as @ObjectHolder fills it. */
    private static Item thermalMaterial() {
        return RecipeFabricatorHandler.ItemHolder.THERMAL_MATERIAL;
    }

    /** A powered fabricator (96 GP) holding the given iron ingots. */
    private void fabricator(Block block, int iron) {
        // 3 sources give 96 GP, enough for the 60 GP plate recipe.
        for (int i = 0; i < 3; i++) powerGrid(POS.func_177982_a(4, 0, 3 * i));
        tile = place(block, POS);
        assertTrue(tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP)
                .insertItem(0, new ItemStack(Items.field_151042_j, iron), false).func_190926_b());
    }

    private void assertOutput(int count, int meta) {
        ItemStack out = tile.inventoryOutput.getStackInSlot(0);
        assertEquals(count, out.func_190916_E());
        // The item is checked only for a non-empty output; the identity comparison needs the exact
        // held item.
        if (count > 0) assertTrue(out.func_77973_b() == thermalMaterial() && out.func_77960_j() == meta);
    }

    @Test
    public void plateFabricatorPressesIronAtRecipeTimeAndRefusesOthers() {
        fabricator(RegistrarHolder.plateFabricator, 8);
        // Slot 1 refuses the item, so the one item comes back.
        assertEquals(1, tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP)
                .insertItem(1, new ItemStack(Items.field_151055_y), false).func_190916_E());
        tick(1); // recipe found; the grid hears its 60 GP
        assertEquals(60, grid().getDrain(), 0);
        tick(7); // 10 per tick towards the recipe's 80
        assertOutput(0, 32);
        // The first tick only finds the recipe, so 80 at 10 per tick completes on the ninth tick.
        tick(1);
        assertOutput(1, 32);
        // One ingot of the eight has been used.
        assertEquals(7, tile.inventoryInput.getStackInSlot(0).func_190916_E());
        world.activateBlock(player, POS, EnumHand.MAIN_HAND, EnumFacing.UP);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiPlateFabricator);
    }

    @Test
    public void gearFabricatorTakesFourIngotsPerGear() {
        fabricator(RegistrarHolder.gearFabricator, 6);
        // One tick to find the recipe, then 20 ticks at 10 per tick for 200.
        tick(21); // 200 at 10 per tick
        assertOutput(1, 24);
        // Four of the six ingots went into the gear, leaving 2.
        assertEquals(2, tile.inventoryInput.getStackInSlot(0).func_190916_E());
        tick(40); // two ingots make no gear and draw no GP
        assertOutput(1, 24);
        // With too few ingots no recipe runs, and the drain drops to 0.
        assertEquals(0, grid().getDrain(), 0);
        world.activateBlock(player, POS, EnumHand.MAIN_HAND, EnumFacing.UP);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiGearFabricator);
    }

    @Test
    public void boosterRaisesSpeedAndParallelCraftsAfterTheCheck() {
        fabricator(RegistrarHolder.plateFabricator, 0);
        // Runs to the first upgrade check with no iron, so a booster placed afterwards is only
        // read at the next check.
        tick(TileFabricator.UPGRADE_CHECK_RATE);
        place(new ItemStack(RegistrarHolder.fabricatorBooster, 1, 0), POS.func_177974_f()); // tier I
        tile.inventoryInput.setStackInSlot(0, new ItemStack(Items.field_151042_j, 8));
        tick(6); // the check reads the booster: 12 per tick, 4 at once
        assertOutput(0, 32);
        tick(1);
        // The four finish together, using four ingots for four plates.
        assertOutput(4, 32);
        // The tier names stay the same on a Turkish machine, where "I" lowercases otherwise.
        Locale locale = Locale.getDefault();
        // Turkish rules lowercase "I" differently, so the lowercased enum name must still come out
        // as tier_iii.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertEquals("tier_iii", EnumBlockFabricatorBooster.TIER_III.func_176610_l());
        } finally {
            // The default locale is JVM-wide, so it is restored even if the assertion fails.
            Locale.setDefault(locale);
        }
    }
}
