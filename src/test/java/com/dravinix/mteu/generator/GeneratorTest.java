/*
 * Tests Extra Utilities 2 grid power from the mod's generators. The test player places every
 * generator, so all of them share that player's frequency. generation ticks once and then reads
 * the frequency's total, so each assertion sees the world after its last change. The cases cover
 * Mk2 lava and wind output, the cap on many generators of one kind, solar mills under IC2 and
 * Advanced Solar Panels tiles, and a solar mill config with empty tables.
 */
package com.dravinix.mteu.generator;

import com.chocohead.advsolar.ASPStandInMod;
import com.dravinix.mteu.ModTestBase;
import com.dravinix.mteu.block.generator.BlockPassiveGeneratorMk2;
import com.dravinix.mteu.block.generator.BlockSolarGenerator;
import com.dravinix.mteu.config.SolarMillConfig;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.TileCobbleGenerator;

import ic2.core.block.generator.tileentity.TileEntitySolarGenerator;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import static org.junit.Assert.*;

public class GeneratorTest extends ModTestBase {

    private float generation() {
        // Ticking first makes sure a block that was just placed or changed has been counted.
        tick(1);
        return grid().getGeneration();
    }

    @Test
    public void lavaGeneratorPowersMachinesOnItsPlayersFrequency() {
        powerGrid(new BlockPos(0, 64, 0));
        assertEquals(32, generation(), 0.001);
        TileCobbleGenerator compressor = place(RegistrarHolder.cobbleGenerator, new BlockPos(5, 64, 0));
        tick(1);
        assertTrue(grid().members.contains(compressor));
        // 50 GP drawn: one generator is not enough, two are.
        assertFalse(grid().isPowered());
        powerGrid(new BlockPos(10, 64, 0));
        tick(1);
        assertTrue(grid().isPowered());
    }

    @Test
    public void lavaGeneratorFollowsTheLavaBesideIt() {
        BlockPos pos = new BlockPos(0, 64, 0);
        place(BlockPassiveGeneratorMk2.EnumGeneratorType.LAVA.newStack(), pos);
        // There is no lava beside the generator yet, so it makes nothing.
        assertEquals(0, generation(), 0.001);
        // Flowing lava of level 4 gives half; a source beside it gives all.
        world.func_175656_a(pos.func_177974_f(), Blocks.field_150356_k.func_176223_P().func_177226_a(BlockLiquid.field_176367_b, 4));
        assertEquals(16, generation(), 0.001);
        // A source on the west side brings output to the full 32, not 16 + 32, so the flowing lava
        // on the east adds nothing once a source is present.
        world.func_175656_a(pos.func_177976_e(), Blocks.field_150353_l.func_176223_P());
        assertEquals(32, generation(), 0.001);
    }

    @Test
    public void windGeneratorFollowsWeatherAndNeedsClearSides() {
        BlockPos pos = new BlockPos(0, 64, 0);
        place(BlockPassiveGeneratorMk2.EnumGeneratorType.WIND.newStack(), pos);
        assertEquals(8, generation(), 0.001);
        world.setRaining(true);
        assertEquals(12, generation(), 0.001);
        // Any block on the north side stops all output, even in rain.
        world.func_175656_a(pos.func_177978_c(), Blocks.field_150348_b.func_176223_P());
        assertEquals(0, generation(), 0.001);
    }

    @Test
    public void generatorsOfOneKindAreCappedByTheirTable() {
        // x steps of 3 keep each generator and its lava apart from the next; ten of them make 320
        // GP before the cap brings the total down to about 298.67.
        for (int i = 0; i < 10; i++) powerGrid(new BlockPos(i * 3, 64, 0));
        // 320 GP of Mk2 lava: 256 + 64 * 0.6666666
        assertEquals(256 + 64 * 0.6666666F, generation(), 0.01);
    }

    /** A mill of the block at x with an IC2 solar panel above it; returns the grid's generation after. */
    private float millUnderPanel(Block mill, int x) {
        BlockPos pos = new BlockPos(x, 64, 0);
        place(mill, pos);
        // Sets a bare IC2 solar generator tile directly into the world above the mill, without
        // placing a block.
        world.func_175690_a(pos.func_177984_a(), new TileEntitySolarGenerator());
        return generation();
    }

    @Test
    public void solarMillsGiveTheirPanelsEntryTimesTheirTier() {
        BlockSolarGenerator mill = RegistrarHolder.solarGenerator;
        BlockPos pos = new BlockPos(0, 64, 0);
        place(mill, pos);
        // Without a panel above it, the mill makes nothing and the state from func_176221_a
        // reports ACTIVE as false.
        assertEquals(0, generation(), 0.001);
        assertFalse(mill.func_176221_a(world.func_180495_p(pos), world, pos).func_177229_b(BlockSolarGenerator.ACTIVE));
        world.func_175690_a(pos.func_177984_a(), new TileEntitySolarGenerator());
        // "ic2:solar_generator" is 10 in the default solar_mills.json.
        assertEquals(10, generation(), 0.001);
        assertTrue(mill.func_176221_a(world.func_180495_p(pos), world, pos).func_177229_b(BlockSolarGenerator.ACTIVE));
        // Every mill adds to the same grid, so the totals build up: under the same IC2 panel, the
        // Mk2 mill adds 13 and the Mk3 mill adds 15.
        assertEquals(10 + 13, millUnderPanel(RegistrarHolder.solarGeneratorMk2, 3), 0.001);
        assertEquals(10 + 13 + 15, millUnderPanel(RegistrarHolder.solarGeneratorMk3, 6), 0.001);
        // "advanced_solar_panels:advanced_solar_panel" is 32.
        BlockPos aspPos = new BlockPos(9, 64, 0);
        place(mill, aspPos);
        world.func_175690_a(aspPos.func_177984_a(), new ASPStandInMod.AdvancedSolarPanelTile());
        assertEquals(10 + 13 + 15 + 32, generation(), 0.001);
    }

    @Test
    public void solarMillsJsonWithoutMultipliersKeepsTheDefaults() throws Exception {
        Path file = Files.createTempFile("solar_mills", ".json");
        Files.write(file, "{\"GENERATIONS\":{},\"GENERATION_CAPS\":[]}".getBytes(StandardCharsets.UTF_8));
        try {
            SolarMillConfig.loadConfig(file);
            // Even after loading a file whose GENERATIONS and GENERATION_CAPS are empty, the Mk2
            // mill still makes 13 under an IC2 panel.
            assertEquals(13, millUnderPanel(RegistrarHolder.solarGeneratorMk2, 0), 0.001);
        } finally {
            // Reloads the folder's own solar_mills.json whatever happens, because the mod stays
            // loaded across tests in the JVM and later tests expect its defaults.
            SolarMillConfig.loadConfig(new File(configDir, "mteu/solar_mills.json").toPath());
        }
    }
}
