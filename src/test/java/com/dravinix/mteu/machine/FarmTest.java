/*
 * Tests the ender and redstone-orchid farms through their container: growth with the chance forced
 * to 1, single and multiple output, filling the outputs, the automation upgrade's item handler,
 * the power and soil rules, and the capacity upgrade. Config fields are static and shared between
 * tests, so the growth rates are saved when the test object is built and restored after each test,
 * and both allowMultipleOutput flags are set back to false. open places the farm and shift-clicks
 * each stack in from player inventory slot 9, which is container slot 18. In the container, slot 0
 * holds plants, slot 6 soil, slots 9 to 14 outputs and slot 15 the upgrade.
 */
package com.dravinix.mteu.machine;

import com.dravinix.mteu.ModTestBase;
import com.dravinix.mteu.config.Config;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.rwtema.extrautils2.backend.entries.XU2Entries;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.*;

public class FarmTest extends ModTestBase {
    private static final BlockPos FARM = new BlockPos(0, 64, 0);
    /**
     * Read when the test object is built, before the test changes them; JUnit builds a new object
     * for each test.
     */
    private final int[] rates = {Config.ENDERFARM.chanceToGrow, Config.REDSTONEFARM.chanceToGrow};

    @After
    public void restoreConfig() {
        Config.ENDERFARM.chanceToGrow = rates[0];
        Config.REDSTONEFARM.chanceToGrow = rates[1];
        Config.ENDERFARM.allowMultipleOutput = Config.REDSTONEFARM.allowMultipleOutput = false;
    }

    /** Places the farm, opens its screen and shift-clicks each stack in from the player's inventory. */
    private Container open(Block farm, ItemStack... stacks) {
        place(farm, FARM);
        world.activateBlock(player, FARM, EnumHand.MAIN_HAND, EnumFacing.UP);
        for (ItemStack stack : stacks) shiftIn(stack);
        return player.field_71070_bA;
    }

    private void shiftIn(ItemStack stack) {
        player.field_71071_by.func_70299_a(9, stack);
        // Moving the stack from container slot 18 puts it in the farm's matching slot.
        player.field_71070_bA.func_82846_b(player, 18);
    }

    private int count(Container c, int slot) {
        return c.func_75139_a(slot).func_75211_c().func_190916_E();
    }

    private int outputs(Container c) {
        int n = 0;
        // Sums output slots 9 to 14.
        for (int i = 9; i < 15; i++) n += count(c, i);
        return n;
    }

    /** 96 GP for the farm's default 80. */
    private void powerFarm() {
        // Three sources, at x = 4, 6 and 8.
        for (int x = 4; x <= 8; x += 2) powerGrid(new BlockPos(x, 64, 0));
    }

    private void grows(Block farm, ItemStack plant, Block soil, Item product, int stackSize) {
        // A chance of 1 makes each tick grow, so output counts are exact.
        Config.ENDERFARM.chanceToGrow = Config.REDSTONEFARM.chanceToGrow = 1;
        powerFarm();
        plant.func_190920_e(6);
        Container c = open(farm, plant, new ItemStack(soil));
        // One tick lets the grid see the farm's drain before the output count is taken.
        tick(1);
        assertTrue(grid().isPowered());
        int before = outputs(c);
        tick(1);
        assertEquals("six plants in one slot, one product per operation", before + 1, outputs(c));
        Config.ENDERFARM.allowMultipleOutput = Config.REDSTONEFARM.allowMultipleOutput = true;
        tick(1);
        // Six more in one tick, one for each plant.
        assertEquals("one per plant with MULTIPLE_OUTPUT", before + 7, outputs(c));
        // stackSize + 2 more ticks at six per tick fill all six output slots to stackSize.
        tick(stackSize + 2);
        for (int i = 9; i < 15; i++) {
            assertSame(product, c.func_75139_a(i).func_75211_c().func_77973_b());
            assertEquals(stackSize, count(c, i));
        }
        // Plant count × 10 plus soil count = 61 means 6 plants and 1 soil remain.
        assertEquals("plants and soil are kept", 61, count(c, 0) * 10 + count(c, 6));

        // The automation upgrade exposes the outputs to automation; taking it out hides them again.
        TileEntity tile = world.func_175625_s(FARM);
        assertNull(tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.DOWN));
        // Upgrade metadata 4 goes to container slot 15.
        shiftIn(new ItemStack(RegistrarHolder.upgrade, 1, 4));
        IItemHandler handler = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.DOWN);
        // Handler index 6 gives a full output stack, while index 0 gives nothing from the plants.
        assertEquals(stackSize, handler.extractItem(6, 64, false).func_190916_E());
        assertTrue("plants stay in", handler.extractItem(0, 64, false).func_190926_b());
        // Shift-clicking slot 15 takes the upgrade back out.
        c.func_82846_b(player, 15);
        assertNull(tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.DOWN));
    }

    @Test
    public void enderFarmGrowsEnderPearls() {
        grows(RegistrarHolder.enderFarm, XU2Entries.blockEnderLilly.newStack(), Blocks.field_150377_bs, Items.field_151079_bi, 16);
    }

    @Test
    public void orchidFarmGrowsRedstone() {
        grows(RegistrarHolder.redstoneFarm, XU2Entries.blockRedOrchid.newStack(), Blocks.field_150450_ax, Items.field_151137_ax, 64);
    }

    @Test
    public void growsNothingUnpoweredOrWithoutSoil() {
        Config.ENDERFARM.chanceToGrow = 1;
        // One source is not enough for the farm's 80 GP, so the grid stays unpowered.
        powerGrid(new BlockPos(4, 64, 0));
        Container c = open(RegistrarHolder.enderFarm, XU2Entries.blockEnderLilly.newStack(), new ItemStack(Blocks.field_150377_bs));
        tick(5);
        assertEquals(80, grid().getDrain(), 0);
        assertFalse(grid().isPowered());
        // Taking the soil out of slot 6 stops the farm drawing, and the grid becomes powered
        // again.
        c.func_82846_b(player, 6);
        tick(5);
        assertEquals(0, grid().getDrain(), 0);
        assertTrue(grid().isPowered());
        // No output at any point, first for lack of power and then for lack of soil.
        assertEquals(0, outputs(c));
    }

    @Test
    public void capacityUpgradeRaisesThePlantLimit() {
        Container c = open(RegistrarHolder.enderFarm, XU2Entries.blockEnderLilly.newStack(64));
        // Only defaultCapacity of the 64 lilies fit in the plant slot.
        assertEquals(Config.FARM.defaultCapacity, count(c, 0));
        // Upgrade metadata 1 raises the limit, and a second stack of 64 fills slot 0 to
        // upgradeCapacity1.
        shiftIn(new ItemStack(RegistrarHolder.upgrade, 1, 1));
        shiftIn(XU2Entries.blockEnderLilly.newStack(64));
        assertEquals(Config.FARM.upgradeCapacity1, count(c, 0));
    }
}
