/*
 * Tests the volcanic compressor, a TileCobbleGenerator that draws 50 GP from the player's grid.
 * While powered, it runs one process every 20 ticks. Each process adds a cobblestone to slot 0
 * and, on every 4^k-th process, one item of compression level k to slot k (level 1 every fourth
 * process). With energyNeeded on, cobble costs 10 RF and level 1 costs 100. The tests cover grid
 * membership, RF shortfalls, a full slot and the saved process counter.
 */
package com.dravinix.mteu.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravinix.mteu.ModTestBase;
import com.dravinix.mteu.config.Config;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.TileCobbleGenerator;
import com.rwtema.extrautils2.backend.entries.XU2Entries;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.After;
import org.junit.Test;

/** Volcanic compressor: joins the player's GP grid and compresses cobblestone. */
public class VolcanicCompressorTest extends ModTestBase {
    private static final BlockPos POS = new BlockPos(1, 64, 0);
    private TileCobbleGenerator tile;

    @After
    public void restoreConfig() {
        // Some tests switch energyNeeded off; restoring it keeps other tests from running without
        // RF costs.
        Config.COBBLEGEN.energyNeeded = true;
    }

    /** The compressor beside `generators` lava generators of the player's (32 GP each), with rf in its buffer. */
    private void place(int generators, int rf) {
        // The sources go at even x from 0; the compressor at x = 1 sits between the first two.
        for (int i = 0; i < generators; i++) powerGrid(new BlockPos(2 * i, 64, 0));
        tile = place(RegistrarHolder.cobbleGenerator, POS);
        energy().receiveEnergy(rf, false);
    }

    private IEnergyStorage energy() {
        return tile.getCapability(CapabilityEnergy.ENERGY, EnumFacing.UP);
    }

    private ItemStack out(int slot) {
        // Output slots are read from the bottom face; slot k holds level k, with 0 being plain
        // cobble.
        return tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.DOWN).getStackInSlot(slot);
    }

    @Test
    public void drawsOnPlayersGridAndWorksOnlyWhilePowered() {
        place(1, 1000);
        tick(40);
        // One source's 32 GP is below the 50 asked, so 40 ticks make nothing.
        assertEquals(50, grid().getDrain(), 0);
        assertTrue(grid().members.contains(tile));
        assertFalse(grid().isPowered());
        assertTrue(out(0).func_190926_b());

        powerGrid(new BlockPos(2, 64, 0));
        tick(40);
        assertTrue(grid().isPowered());
        assertEquals(2, out(0).func_190916_E());

        world.func_175698_g(POS);
        assertEquals(0, grid().getDrain(), 0);
        assertFalse(grid().members.contains(tile));
    }

    @Test
    public void makesCobbleEveryProcessAndCompressedAfterFour() {
        place(2, 1000);
        tick(20);
        assertEquals(1, out(0).func_190916_E());
        assertTrue(out(1).func_190926_b());
        tick(60);
        assertEquals(4, out(0).func_190916_E());
        assertTrue(ItemStack.func_179545_c(XU2Entries.compressedCobblestone.get(), out(1)));
        assertEquals(1, out(1).func_190916_E());
        // Four cobble at 10 RF each and one compressed at 100 leave 1000 − 40 − 100 = 860 RF.
        assertEquals(1000 - 4 * 10 - 100, energy().getEnergyStored());

        IItemHandler items = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.NORTH);
        ItemStack pulled = items.extractItem(0, 64, false);
        assertEquals(Blocks.field_150347_e, Block.func_149634_a(pulled.func_77973_b()));
        assertEquals(4, pulled.func_190916_E());
        assertTrue(out(0).func_190926_b());
    }

    @Test
    public void rfIsTakenWholeAndIgnoredWhenNotNeeded() {
        place(2, 0);
        // With energyNeeded on and no RF, processes 1-4 make nothing, yet they still count, as the
        // numbering in the next comment shows.
        tick(80);
        assertTrue(out(0).func_190926_b());

        energy().receiveEnergy(105, false);
        tick(80); // processes 5-8: four cobble (40 RF), compressed needs 100 of the 65 left
        assertEquals(4, out(0).func_190916_E());
        assertTrue(out(1).func_190926_b());
        // The compressed step is not part-paid, so all 65 RF stay.
        assertEquals(65, energy().getEnergyStored());

        Config.COBBLEGEN.energyNeeded = false;
        tick(80); // processes 9-12
        assertEquals(8, out(0).func_190916_E());
        assertEquals(1, out(1).func_190916_E());
        assertEquals(65, energy().getEnergyStored());
    }

    @Test
    public void fullSlotTakesNoRf() {
        // 64 processes: 64 cobble, 16 x1, 4 x2, 1 x3 = 16240 RF; the 65th finds the cobble slot full
        place(2, 16250);
        // 65 processes of 20 ticks each. 16250 − 16240 leaves 10 RF, enough for another cobble,
        // but a full slot takes none.
        tick(65 * 20);
        assertEquals(64, out(0).func_190916_E());
        assertEquals(1, out(3).func_190916_E());
        assertEquals(10, energy().getEnergyStored());
    }

    @Test
    public void processIsSavedAndWraps() {
        Config.COBBLEGEN.energyNeeded = false;
        place(2, 0);
        NBTTagCompound nbt = tile.func_189515_b(new NBTTagCompound());
        nbt.func_74768_a(TileCobbleGenerator.TAG_PROCESS, 65535);
        // Setting the saved counter to 65535 makes the next process 65536 = 4^8, which the period
        // 4^k of every level up to k = 8 divides.
        tile.func_145839_a(nbt);
        tick(20); // process 65536: every level makes one
        for (int i = 0; i < 9; i++) assertEquals(1, out(i).func_190916_E());
        tick(20); // wrapped to 1: cobble only
        assertEquals(2, out(0).func_190916_E());
        assertEquals(1, out(1).func_190916_E());
        // The saved counter reads 1 after 65536, so it wraps to 1 rather than 0.
        assertEquals(1, tile.func_189515_b(new NBTTagCompound()).func_74762_e(TileCobbleGenerator.TAG_PROCESS));
    }
}
