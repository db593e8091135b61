/*
 * Drives the demonic forgery tile tick by tick to check when it forges, that it needs grid power,
 * how its two upgrade slots shorten the cycle, and that its input only takes items listed in
 * DemonicIngotAPI, a list a CraftTweaker script can extend at reload. items places a forgery and
 * returns the item handler on its top face; assertIngots reads output slot 0 and matches it
 * against an XU2 ingredient stack of the same count. The second test registers a script and an
 * item, and removes both in finally so later reloads and tests see the default list.
 */
package com.dravinix.mteu.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravinix.extrautils2.api.DemonicIngotAPI;
import com.dravinix.mteu.ModTestBase;
import com.dravinix.mteu.core.integration.crafttweaker.eu2api.CTCategoryDemonicIngot;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.TileDemonicForgery;
import com.rwtema.extrautils2.backend.entries.XU2Entries;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.api.minecraft.CraftTweakerMC;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.Test;

public class DemonicForgeryTest extends ModTestBase {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    private IItemHandler items(BlockPos pos) {
        // place puts a new forgery at pos and returns its tile.
        TileDemonicForgery tile = place(RegistrarHolder.demonicForgery, pos);
        return tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
    }

    private void assertIngots(int count, TileDemonicForgery tile) {
        ItemStack out = tile.inventoryOutput.getStackInSlot(0);
        assertEquals(count, out.func_190916_E());
        // The item is compared only when something was forged; an empty output has nothing to
        // match.
        if (count > 0) assertTrue(ItemStack.func_77989_b(XU2Entries.itemIngredients.newStack(count, 11), out));
    }

    @Test
    public void forgesGoldEveryTwentyTicksTenWithTier1AndFiveWithBoth() {
        assertTrue(items(POS).insertItem(0, new ItemStack(Items.field_151043_k, 8), false).func_190926_b());
        TileDemonicForgery tile = (TileDemonicForgery) world.func_175625_s(POS);
        tick(30); // no grid power: nothing is forged
        assertIngots(0, tile);
        // Three grid sources, spaced three blocks apart along z.
        for (int i = 0; i < 3; i++) powerGrid(POS.func_177982_a(4, 0, 3 * i)); // 96 GP for its 80
        tick(1); // the grid hears it
        // With power known after one tick, the first ingot lands on the 20th powered tick: 19 show
        // nothing, the next shows one.
        tick(19);
        assertIngots(0, tile);
        tick(1);
        assertIngots(1, tile);
        // One of the eight inserted ingots has been used.
        assertEquals(7, tile.inventoryInput.getStackInSlot(0).func_190916_E());
        // An upgrade in slot 0 cuts the cycle to 10 ticks, so the next ingot arrives after 9 plus
        // 1.
        tile.inventoryUpgrade.setStackInSlot(0, new ItemStack(RegistrarHolder.upgrade, 1, 7));
        tick(9);
        assertIngots(1, tile);
        tick(1);
        assertIngots(2, tile);
        // A second upgrade in slot 1 halves the cycle again to 5 ticks.
        tile.inventoryUpgrade.setStackInSlot(1, new ItemStack(RegistrarHolder.upgrade, 1, 8));
        tick(4);
        assertIngots(2, tile);
        tick(1);
        assertIngots(3, tile);
    }

    /** mods.mteu.eu2api.demonic_ingot.addRecipe(<minecraft:iron_ingot>), run as a script and applied at postInit. */
    @Test
    public void inputRefusesNonGoldUntilCraftTweakerAddsIt() {
        ItemStack iron = new ItemStack(Items.field_151042_j, 4);
        // All 4 items come back, so the input took none of an item it does not list.
        assertEquals(4, items(POS).insertItem(0, iron.func_77946_l(), false).func_190916_E());
        // The same call a script line would make, queued so it runs inside the next reload.
        Runnable script = () -> CTCategoryDemonicIngot.addRecipe(CraftTweakerMC.getIItemStack(iron));
        CraftTweakerAPI.PREINIT_SCRIPTS.add(script);
        try {
            reload(Side.CLIENT);
            // Uses a new position above POS for a forgery placed after the reload; here the whole
            // stack must be accepted.
            assertTrue(items(POS.func_177984_a()).insertItem(0, iron.func_77946_l(), false).func_190926_b());
        } finally {
            CraftTweakerAPI.PREINIT_SCRIPTS.remove(script);
            // Registering the item outlives the reload, so it is removed by hand as well.
            DemonicIngotAPI.removeDemonicIngotGold(Items.field_151042_j);
        }
    }
}
