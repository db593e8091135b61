/*
 * Opens each machine's screen with a right-click and checks what the screen holds and draws.
 * loadWithResourceGenerator reloads the mod on the client with one script-registered resource
 * generator, which gives GUI id 4 a machine. For each row of machines, the test places the block,
 * gives it 5000 RF where it takes energy, and checks that a sneaking click opens nothing. A plain
 * click must then open the expected container and screen, holding 36 player slots plus the
 * machine's own. Frames are drawn with the mouse at given points and must show the expected lines,
 * and no missing entries may be recorded by the end. A second test asks GuiHandler for every other
 * id at each machine and expects null.
 */
package com.dravinix.mteu.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravinix.mteu.ModTestBase;
import com.dravinix.mteu.core.handler.GuiHandler;
import com.dravinix.mteu.core.integration.crafttweaker.CTResourceGenerator;
import com.dravinix.mteu.gui.inworldcrafting.GuiBurnRecipe;
import com.dravinix.mteu.gui.inworldcrafting.GuiFluidToFluidRecipe;
import com.dravinix.mteu.gui.inworldcrafting.GuiFluidToItemRecipe;
import com.dravinix.mteu.gui.rustic.GuiDryingChamber;
import com.dravinix.mteu.gui.rustic.GuiMechanicalMortar;
import com.dravinix.mteu.registry.RegistrarHolder;

import crafttweaker.CraftTweakerAPI;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.nikitavov.starngelib.api.gui.GuiForTile;

/** Every GUI id of GuiHandler opened by a right-click on its machine. */
public class ScreensTest extends ModTestBase {
    /**
     * Hover points relative to the GUI's left and top edges, shared by several rows.
     */
    private static final int[] UPGRADES = {215, 10}, EU_UPGRADES = {199, 10}, STATUS = {110, 66}, RF_COLUMN = {30, 50}, RF_BAR = {100, 105}, PROBLEM = {195, 105}, EU_BAR = {100, 70};

    @BeforeClass
    public static void loadWithResourceGenerator() {
        // Queued before the reload so the script runs at preInit, which gives resourceGenerators
        // an entry at index 0.
        CraftTweakerAPI.PREINIT_SCRIPTS.add(() -> CTResourceGenerator.register("stone", 600, 50));
        try {
            // reload sets loadedSide to CLIENT, so ModTestBase.load in each @Before keeps this
            // load instead of replacing it with one that lacks the generator.
            reload(Side.CLIENT);
        } finally {
            // Emptied in finally so that no later load in the JVM runs this script again.
            CraftTweakerAPI.PREINIT_SCRIPTS.clear();
        }
    }

    /** Machine, GUI id, screen, machine slots, then the points hovered (GUI-relative) and a line each shows. */
    private static Object[][] machines() {
        // Each row reads: block, GUI id, screen class, machine slot count, then pairs of hover
        // point and expected line; a null point means the mouse sits at screen (0, 0). The gear
        // and plate fabricators share id 6.
        String stored = "Stored: 5000 RF", gp = "Not enough GP";
        return new Object[][]{
                {RegistrarHolder.charger, 0, GuiSolarCharger.class, 24, STATUS, "Charging in sunlight"},
                {RegistrarHolder.cobbleGenerator, 1, GuiCobbleGenerator.class, 9},
                {RegistrarHolder.enderFarm, 2, GuiEnderFarm.class, 18, UPGRADES, "Farm Capacity Upgrade I"},
                {RegistrarHolder.redstoneFarm, 3, GuiRedstoneFarm.class, 18, UPGRADES, "Farm Automation Upgrade"},
                {RegistrarHolder.resourceGenerators.get(0), 4, GuiResourceGenerator.class, 15, UPGRADES, "Resource Generator Upgrade II", RF_COLUMN, stored},
                {RegistrarHolder.demonicForgery, 5, GuiDemonicForgery.class, 20, UPGRADES, "Demonic Forgery Speed Upgrade I"},
                {RegistrarHolder.gearFabricator, 6, GuiGearFabricator.class, 24},
                {RegistrarHolder.plateFabricator, 6, GuiPlateFabricator.class, 24},
                {RegistrarHolder.fusionFactory, 7, GuiFusionFactory.class, 6, RF_COLUMN, stored},
                {RegistrarHolder.blockBurnTransformer, 8, GuiBurnRecipe.class, 5, null, "Burn Transformer", RF_BAR, stored, PROBLEM, gp},
                {RegistrarHolder.fluidToFluidTransformer, 9, GuiFluidToFluidRecipe.class, 7, null, "Fluid to Fluid Transformer", RF_BAR, stored, PROBLEM, gp},
                {RegistrarHolder.fluidToItemTransformer, 10, GuiFluidToItemRecipe.class, 8, null, "Fluid to Item Transformer", RF_BAR, stored, PROBLEM, gp},
                {RegistrarHolder.dryingChamber, 11, GuiDryingChamber.class, 4, null, "Drying Chamber", RF_BAR, stored, PROBLEM, gp},
                {RegistrarHolder.mechanicalMortar, 12, GuiMechanicalMortar.class, 5, null, "Mechanical Mortar", RF_BAR, stored, PROBLEM, gp},
                {RegistrarHolder.euGenerator, 13, GuiEuGenerator.class, 2, EU_UPGRADES, "EU Generator GP Efficiency Upgrade", EU_BAR, "Buffer: 0.0 / 5000 EU"},
        };
    }

    @Test
    public void rightClickOpensEachMachinesScreenWithItsValues() {
        Minecraft mc = Minecraft.func_71410_x();
        Object[][] machines = machines();
        for (int i = 0; i < machines.length; i++) {
            Object[] row = machines[i];
            // A spacing of 2 leaves a gap between positions, so no machine touches another.
            BlockPos pos = new BlockPos(2 * i, 64, 0);
            TileEntity tile = place((Block) row[0], pos);
            IEnergyStorage energy = tile.getCapability(CapabilityEnergy.ENERGY, EnumFacing.NORTH);
            // Gives 5000 RF to each machine with an energy capability on the north face, the
            // amount the "Stored: 5000 RF" lines expect; the tick lets the tile update before its
            // screen opens.
            if (energy != null) energy.receiveEnergy(5000, false);
            tick(1);

            // Cleared so the assertions below see only what this click opened.
            player.field_71070_bA = null;
            mc.field_71462_r = null;
            player.func_70095_a(true);
            world.activateBlock(player, pos, EnumHand.MAIN_HAND, EnumFacing.UP);
            String name = ((Class<?>) row[2]).getSimpleName();
            // The volcanic compressor's block opens its screen whether or not the player sneaks.
            if (!row[1].equals(1)) {
                // For every id other than 1, the sneaking click must leave both the container and
                // the screen null.
                assertNull(name, player.field_71070_bA);
                assertNull(name, mc.field_71462_r);
            }

            player.func_70095_a(false);
            world.activateBlock(player, pos, EnumHand.MAIN_HAND, EnumFacing.UP);
            Container container = player.field_71070_bA;
            // The container holds the 36 player slots plus the machine's own, e.g. 36 + 24 = 60
            // for the solar charger.
            assertEquals(name, 36 + (int) row[3], container.field_75151_b.size());
            // The first slot must belong to the machine rather than the player's inventory, so the
            // machine slots come first.
            assertTrue(name, container.field_75151_b.get(0).field_75224_c != player.field_71071_by);
            assertSame(name, row[2], mc.field_71462_r.getClass());
            container.func_75142_b();

            GuiForTile<?, ?> screen = (GuiForTile<?, ?>) mc.field_71462_r;
            for (int h = 4; h < row.length; h += 2) {
                int[] at = (int[]) row[h];
                // Turns a point into an absolute mouse position by adding getGuiLeftPos and
                // getGuiTopPos; a null point stays at (0, 0).
                List<String> shown = draw(screen, at == null ? 0 : screen.getGuiLeftPos() + at[0], at == null ? 0 : screen.getGuiTopPos() + at[1]);
                assertTrue(name + " " + shown, shown.contains(row[h + 1]));
            }
            // One more frame at (0, 0) checks for raw lang keys on screens whose rows have no
            // hover pairs.
            draw(screen, 0, 0);
        }
        // Compares with an empty ArrayList so that a failure prints the recorded missing entries.
        assertEquals(new ArrayList<>(), mc.func_110434_K().missing);
    }

    /** One frame with the mouse at (x, y): the text and tooltip lines it shows, none of them a raw lang key. */
    private static List<String> draw(GuiScreen screen, int x, int y) {
        screen.drawFrame(x, y);
        List<String> shown = new ArrayList<>(screen.drawnText);
        for (List<String> tip : screen.drawnTooltips) shown.addAll(tip);
        for (String line : shown)
            assertFalse(line, line.matches(".*[a-z_]\\.[a-z_].*") || line.startsWith("Format error"));
        return shown;
    }

    @Test
    public void anIdOfAnotherMachineOpensNothing() {
        Object[][] machines = machines();
        for (int i = 0; i < machines.length; i++) {
            BlockPos pos = new BlockPos(2 * i, 64, 0);
            place((Block) machines[i][0], pos);
            // Ids run from 0 to 13 and only the row's own id is skipped; because the two
            // fabricators share id 6, neither is asked for the other's id.
            for (int id = 0; id <= 13; id++) {
                if (id == (int) machines[i][1]) continue;
                // Both the server and the client element must be null when the id does not match
                // the block at that position.
                assertNull(id + " at " + machines[i][2], GuiHandler.INSTANCE.getServerGuiElement(id, player, world, pos.func_177958_n(), 64, 0));
                assertNull(id + " at " + machines[i][2], GuiHandler.INSTANCE.getClientGuiElement(id, player, world, pos.func_177958_n(), 64, 0));
            }
        }
    }
}
