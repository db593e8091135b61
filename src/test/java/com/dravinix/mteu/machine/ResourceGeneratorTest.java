/*
 * Tests resource generators defined by a CraftTweaker preinit script. The class loads the mod once
 * with a script that registers two generators and gives one of them an output, then finds blocks
 * by generator name. One test runs the stone generator on RF and grid GP, with and without an
 * upgrade, and counts its output. The other checks duplicate registration, that getOutput copies,
 * and the cost lines of the tooltip.
 */
package com.dravinix.mteu.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravinix.mteu.ModTestBase;
import com.dravinix.mteu.block.BlockResourceGenerator;
import com.dravinix.mteu.core.integration.crafttweaker.CTResourceGenerator;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.TileResourceGenerator;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.api.minecraft.CraftTweakerMC;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

public class ResourceGeneratorTest extends ModTestBase {
    private static final Item STONE = Item.func_150898_a(Blocks.field_150348_b);

    /** The script runs in CraftTweaker's preinit, before the mod makes its blocks. */
    @BeforeClass
    public static void loadWithScript() {
        // The script registers stone at 600 RF and 50 GP, as the tooltip test expects, and gives
        // it an output. It also registers a second name, for which the tests expect no block.
        CraftTweakerAPI.PREINIT_SCRIPTS.add(() -> {
            CTResourceGenerator.register("stone", 600, 50);
            CTResourceGenerator.get("stone").setOutput(CraftTweakerMC.getIItemStack(new ItemStack(STONE)));
            CTResourceGenerator.register("Iron-Gen", 600, 50);
        });
        try {
            reload(Side.CLIENT);
        } finally {
            CraftTweakerAPI.PREINIT_SCRIPTS.clear();
        }
    }

    /**
     * A linear search by generator name. It returns null when no block has the name, which
     * registerRulesAndTooltip relies on.
     */
    private static BlockResourceGenerator generator(String name) {
        for (BlockResourceGenerator block : RegistrarHolder.resourceGenerators)
            if (block.getResourceGenerator().getName().equals(name)) return block;
        return null;
    }

    @Test
    public void makesResourceFromRfAndGpCheaperWithTier1() {
        powerGrid(new BlockPos(4, 64, 0));
        // Two grid sources, so that the grid can meet the 50 GP cost.
        powerGrid(new BlockPos(8, 64, 0));
        // The block makes its tile for its own generator, before the tile is in a world.
        assertSame(generator("stone"), ((TileResourceGenerator) generator("stone").createTileEntity(world, generator("stone").func_176223_P())).getBlock());
        TileResourceGenerator tile = place(generator("stone"), new BlockPos(0, 64, 0));
        IEnergyStorage energy = tile.getCapability(CapabilityEnergy.ENERGY, EnumFacing.UP);
        energy.receiveEnergy(1500, false);
        tick(5);
        assertEquals(50, grid().getDrain(), 0);
        // 1500 RF made two items at 600 each, leaving 300.
        assertEquals(300, energy.getEnergyStored());
        tile.inventoryUpgrade.setStackInSlot(0, new ItemStack(RegistrarHolder.upgrade, 1, 5));
        // With the upgrade, 300 + 600 = 900 RF is used up making two more items, where the full
        // 600 cost would allow only one.
        energy.receiveEnergy(600, false);
        tick(5);
        assertEquals(0, energy.getEnergyStored());
        int made = 0;
        // Any non-empty output slot must hold stone; the counts are summed, and empty slots add 0.
        for (int i = 0; i < tile.inventoryOutput.getSlots(); i++) {
            ItemStack s = tile.inventoryOutput.getStackInSlot(i);
            if (!s.func_190926_b()) assertEquals(STONE, s.func_77973_b());
            made += s.func_190916_E();
        }
        assertEquals(4, made);
    }

    @Test
    public void registerRulesAndTooltip() {
        assertEquals(null, generator("Iron-Gen"));
        // A taken name keeps the first generator, the one with the block.
        try {
            // The catch is optional: the test goes on whether or not the second register throws.
            // It only checks that the first generator kept its name.
            CTResourceGenerator.register("stone", 1, 1);
        } catch (IllegalStateException expected) {
        }
        assertEquals(generator("stone").getResourceGenerator(), CTResourceGenerator.get("stone"));
        // getOutput hands out a copy.
        CTResourceGenerator.get("stone").getOutput(world).func_190918_g(1);
        assertFalse(CTResourceGenerator.get("stone").getOutput(world).func_190926_b());
        List<String> tip = new ItemStack(generator("stone")).func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL);
        assertTrue(tip.contains(I18n.func_135052_a("tile.mteu.resource_generator.tip.cost.rf", 600)));
        assertTrue(tip.contains(I18n.func_135052_a("tile.mteu.resource_generator.tip.cost.gp", 50)));
    }
}
