/*
 * Tests the EU generator tile against grid power, its upgrades and screen, a Forge Energy
 * neighbour and an IC2 energy-net sink. placeTile sets down an anonymous block whose tile comes
 * from a supplier, so tiles made in the test can sit next to the generator. poweredGenerator
 * powers the grid before placing the generator and ticks once, and gain measures how far the EU
 * buffer moves in one tick. Base output is 10 EU per tick for a 10 GP drain; energy leaves the
 * buffer at 4 RF per EU.
 */
package com.dravinix.mteu.machine;

import com.dravinix.mteu.ModTestBase;
import com.dravinix.mteu.container.ContainerEuGenerator;
import com.dravinix.mteu.gui.GuiEuGenerator;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.TileEuGenerator;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.tile.IEnergyEmitter;
import ic2.api.energy.tile.IEnergySink;
import ic2.core.IC2StandInMod;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.EnergyStorage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EuGeneratorTest extends ModTestBase {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    /** A block whose tile comes from the supplier, for the neighbours a player's other mods would place. */
    private <T extends TileEntity> T placeTile(BlockPos pos, Supplier<T> tile) {
        // The anonymous Block overrides hasTileEntity and createTileEntity so the world builds the
        // supplied tile when the block is set.
        world.func_175656_a(pos, new Block(Material.field_151573_f) {
            @Override
            public boolean hasTileEntity(IBlockState state) { return true; }

            @Override
            public TileEntity createTileEntity(World world, IBlockState state) { return tile.get(); }
        }.func_176223_P());
        // Unchecked cast: the caller's T must match what the supplier builds.
        return (T) world.func_175625_s(pos);
    }

    private TileEuGenerator poweredGenerator() {
        powerGrid(new BlockPos(10, 64, 10));
        TileEuGenerator gen = place(RegistrarHolder.euGenerator, POS);
        tick(1); // the grid tells the new tile its state
        return gen;
    }

    /**
     * The result is the net change, so it also counts what the tile handed to neighbours that
     * tick.
     */
    private double gain(TileEuGenerator gen) {
        double before = gen.getEuBuffer();
        tick(1);
        return gen.getEuBuffer() - before;
    }

    @Test
    public void gui13OpensAndUpgradesSetEuAndGp() {
        TileEuGenerator gen = poweredGenerator();
        // Unupgraded: 10 EU per tick in, 10 GP drained.
        assertEquals(10, gain(gen), 0);
        assertEquals(10, grid().getDrain(), 0);

        assertTrue(world.activateBlock(player, POS, EnumHand.MAIN_HAND, EnumFacing.UP));
        assertTrue(player.field_71070_bA instanceof ContainerEuGenerator);
        GuiEuGenerator gui = (GuiEuGenerator) Minecraft.func_71410_x().field_71462_r;

        // two EU upgrades: only one fits; then the GP upgrade takes the other slot
        player.field_71071_by.func_70299_a(0, new ItemStack(RegistrarHolder.upgrade, 2, 10));
        player.field_71071_by.func_70299_a(1, new ItemStack(RegistrarHolder.upgrade, 1, 9));
        // Slots 29 and 30 of the open container show player inventory slots 0 and 1; QUICK_MOVE
        // moves each stack into the generator.
        player.field_71070_bA.func_75144_a(29, 0, ClickType.QUICK_MOVE, player);
        player.field_71070_bA.func_75144_a(30, 0, ClickType.QUICK_MOVE, player);
        assertEquals(1, player.field_71071_by.func_70301_a(0).func_190916_E());
        assertTrue(player.field_71071_by.func_70301_a(1).func_190926_b());
        // The EU upgrade doubles output to 20, and the GP upgrade halves the drain to 5.
        assertEquals(20, gain(gen), 0);
        assertEquals(5, grid().getDrain(), 0);

        // 300 ticks at 20 EU makes 6000, past the 5000 EU cap, so the buffer must sit exactly at
        // MAX_BUFFER.
        tick(300);
        assertEquals(TileEuGenerator.MAX_BUFFER, gen.getEuBuffer(), 0);
        // Drawing with the mouse inside the screen records its tooltip in drawnTooltips; the RF
        // line is the EU figure times 4, 5000 × 4 = 20000.
        gui.drawFrame(gui.getGuiLeft() + 100, gui.getGuiTop() + 70);
        assertEquals("Buffer: 5000.0 / 5000 EU", gui.drawnTooltips.get(0).get(1));
        assertEquals("Buffer: 20000.0 / 20000 RF", gui.drawnTooltips.get(0).get(2));
    }

    @Test
    public void unpoweredMakesNothingAndRemovalLeavesGrid() {
        // No grid source is placed, so nothing is produced even though the generator still asks
        // for 10 GP.
        TileEuGenerator gen = place(RegistrarHolder.euGenerator, POS);
        tick(3);
        assertEquals(0, gen.getEuBuffer(), 0);
        assertEquals(10, grid().getDrain(), 0);
        // Removing the block must also take its 10 GP off the grid's drain.
        world.func_175698_g(POS);
        assertEquals(0, grid().getDrain(), 0);
    }

    @Test
    public void forgeEnergyNeighbourGets4RfPerEu() {
        TileEuGenerator gen = poweredGenerator();
        tick(2);
        double before = gen.getEuBuffer();
        EnergyStorage storage = new EnergyStorage(100);
        // hasCapability answers only for energy, while getCapability returns the storage for any
        // cap asked.
        placeTile(POS.func_177984_a(), () -> new TileEntity() {
            @Override
            public boolean hasCapability(Capability<?> cap, EnumFacing side) { return cap == CapabilityEnergy.ENERGY; }

            @Override
            public <T> T getCapability(Capability<T> cap, EnumFacing side) { return CapabilityEnergy.ENERGY.cast(storage); }
        });
        tick(1);
        assertEquals(100, storage.getEnergyStored());
        // With room for 100 RF the neighbour takes 25 EU worth (25 × 4) in one tick, while 10 EU
        // are made.
        assertEquals(before + 10 - 25, gen.getEuBuffer(), 0);
    }

    /**
     * A minimal IC2 sink: it posts its load event so the energy net knows it, always asks for 8
     * EU, accepts from any side, and adds each amount offered to received.
     */
    public static class Sink extends TileEntity implements IEnergySink {
        double received;

        @Override
        public void onLoad() { MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this)); }

        public double getDemandedEnergy() { return 8; }

        public int getSinkTier() { return 1; }

        public double injectEnergy(EnumFacing from, double amount, double voltage) {
            received += amount;
            // Returning 0 hands nothing back, so the whole amount counts as used.
            return 0;
        }

        public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side) { return true; }
    }

    @Test
    public void ic2SinkFillsOverWorldTicksAndRemovalLeavesNet() {
        TileEuGenerator gen = poweredGenerator();
        Sink sink = placeTile(POS.func_177978_c(), Sink::new);
        tick(3);
        // Three ticks at 8 EU each come to 24.
        assertEquals(24, sink.received, 0);
        double before = gen.getEuBuffer();
        tick(1); // 10 EU made, 8 drawn by the sink
        assertEquals(before + 2, gen.getEuBuffer(), 0);

        world.func_175698_g(POS);
        // The generator must also leave IC2StandInMod's energy net when its block is removed.
        assertFalse(IC2StandInMod.energyNet.getTiles().contains(gen));
    }
}
