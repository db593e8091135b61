/*
 * Tests the solar charger, which turns a damaged sun crystal into a charged one, by sun in the day
 * or by a fitted lamp at night on a powered grid. Before each test a crystal with damage 10 goes
 * into input slot 0 and the player opens the charger's screen. That lets screenStatus push the
 * server container's changes and read the status the client container received. Charged crystals
 * end up in slot 12.
 */
package com.dravinix.mteu.machine;

import static org.junit.Assert.*;

import com.dravinix.mteu.ModTestBase;
import com.dravinix.mteu.block.BlockSolarCharger;
import com.dravinix.mteu.config.Config;
import com.dravinix.mteu.container.ContainerSolarCharger;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.TileSolarCharger;
import com.dravinix.mteu.tile.TileSolarCharger.EnumPowerStatus;
import com.rwtema.extrautils2.backend.entries.XU2Entries;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.Before;
import org.junit.Test;

/** The solar charger charges sun crystals by sun or by its lamp and its screen hears the status. */
public class SolarChargerTest extends ModTestBase {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private TileSolarCharger charger;
    private IItemHandler items;

    @Before
    public void placeCharger() {
        charger = place(RegistrarHolder.charger, POS);
        items = charger.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        // One crystal with damage 10; assertCharged reads that 10 as no charging at all.
        assertTrue(items.insertItem(0, XU2Entries.sunCrystal.newStack(1, 10), false).func_190926_b());
        assertTrue(world.activateBlock(player, POS, EnumHand.MAIN_HAND, EnumFacing.UP)); // opens GUI 0
    }

    /** The status the client screen's container holds after the server's detectAndSendChanges. */
    private EnumPowerStatus screenStatus() {
        // Pushes the server container's changes to the client container before reading it; this
        // needs the screen opened in placeCharger.
        player.field_71070_bA.func_75142_b();
        return ((ContainerSolarCharger) ((GuiContainer) Minecraft.func_71410_x().field_71462_r).field_147002_h).status;
    }

    private void assertCharged(boolean charged) {
        // Charged means a damage-0 crystal in output slot 12 and input slot 0 empty. Not charged
        // means the crystal is still in slot 0 at damage 10.
        assertEquals(charged ? 0 : 10, (charged ? items.getStackInSlot(12) : items.getStackInSlot(0)).func_77952_i());
        assertEquals(charged, items.getStackInSlot(0).func_190926_b());
    }

    @Test
    public void sunChargesCrystalIntoOutput() {
        assertEquals(EnumPowerStatus.SUN, screenStatus());
        tick(49); // one damage per 5 ticks: 9 steps so far
        assertEquals(1, items.getStackInSlot(0).func_77952_i());
        assertTrue(items.getStackInSlot(12).func_190926_b());
        // The 50th tick is the tenth step, which brings the damage to 0, and the crystal moves to
        // slot 12.
        tick(1);
        assertCharged(true);
    }

    @Test
    public void nightWithoutLampOrWithoutGridDoesNothing() {
        world.setDaytime(false);
        tick(20);
        assertEquals(EnumPowerStatus.NIGHT, screenStatus());
        assertCharged(false);
        powerGrid(new BlockPos(10, 64, 0)); // 32 GP < the lamp's 50
        // The lamp is fitted, but the grid can't meet its draw, so the status stays NIGHT and
        // nothing charges.
        fitLamp();
        tick(20);
        assertEquals(EnumPowerStatus.NIGHT, screenStatus());
        assertCharged(false);
    }

    @Test
    public void lampChargesAtNightOnPoweredGridAndComesBack() {
        world.setDaytime(false);
        // Two sources are enough for the lamp, where one was not.
        powerGrid(new BlockPos(10, 64, 0));
        powerGrid(new BlockPos(20, 64, 0));
        fitLamp();
        tick(2);
        assertEquals(EnumPowerStatus.LAMP, screenStatus());
        assertEquals(Config.CHARGER.gpConsumption, grid().getDrain(), 0);
        // 2 + 48 = 50 ticks, the same as by sun, charge the crystal fully.
        tick(48);
        assertCharged(true);
        assertEquals(0, grid().getDrain(), 0); // input emptied: no more draw

        // With this flag set on the player, activating with an empty hand takes the lamp out into
        // inventory slot 0 and clears PROPERTY_LAMP. The next tick shows NIGHT again.
        player.func_70095_a(true);
        assertTrue(world.activateBlock(player, POS, EnumHand.MAIN_HAND, EnumFacing.UP));
        assertSame(RegistrarHolder.lamp, player.field_71071_by.func_70301_a(0).func_77973_b());
        assertFalse(world.func_180495_p(POS).func_177229_b(BlockSolarCharger.PROPERTY_LAMP));
        tick(1);
        assertEquals(EnumPowerStatus.NIGHT, screenStatus());
    }

    private void fitLamp() {
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(RegistrarHolder.lamp, 2));
        assertTrue(world.activateBlock(player, POS, EnumHand.MAIN_HAND, EnumFacing.UP));
        assertEquals(1, player.func_184614_ca().func_190916_E()); // one lamp fitted, one kept
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        assertTrue(world.func_180495_p(POS).func_177229_b(BlockSolarCharger.PROPERTY_LAMP));
    }
}
