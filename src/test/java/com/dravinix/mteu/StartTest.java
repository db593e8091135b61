/*
 * Checks that the mod starts on both sides and that its optional machines depend on their mods
 * being present. Each check reloads through ModTestBase.reload, which makes a fresh temporary
 * config folder. It then looks up fixed ids in the block, item and tile entity registries,
 * compares the GUI handler with GuiHandler.INSTANCE and requires the three config files to exist
 * as regular files.
 */
package com.dravinix.mteu;

import com.dravinix.mteu.core.handler.GuiHandler;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class StartTest {

    private static void assertStarted(Side side) throws Exception {
        // A fresh config folder per reload means the file checks see only what this start wrote.
        ModTestBase.reload(side);
        ResourceLocation charger = new ResourceLocation("mteu", "solar_charger");
        assertNotNull(Block.field_149771_c.func_82594_a(charger));
        assertNotNull(Item.field_150901_e.func_82594_a(charger));
        assertNotNull(Item.field_150901_e.func_82594_a(new ResourceLocation("mteu", "upgrade")));
        assertNotNull(TileEntity.field_190562_f.func_82594_a(new ResourceLocation("mteu", "tile_fusion_factory")));
        // The extrautils2 Mk2 generator must also be registered once the mod has loaded.
        assertNotNull(Block.field_149771_c.func_82594_a(new ResourceLocation("extrautils2", "passivegeneratormk2")));
        assertSame(GuiHandler.INSTANCE, NetworkRegistry.INSTANCE.getGuiHandler("mteu"));
        for (String name : new String[] {"mteu.cfg", "mteu/resource_generators.json", "mteu/solar_mills.json"})
            assertTrue(name, new File(ModTestBase.configDir, name).isFile());
    }

    @Test
    public void loadsOnClientAndDedicatedServer() throws Exception {
        assertStarted(Side.CLIENT);
        assertStarted(Side.SERVER);
    }

    @Test
    public void absentOptionalModsLeaveTheirMachinesOut() {
        // With mods absent, reload leaves loadedSide null, so the next ModTestBase.load loads
        // again with every mod present.
        ModTestBase.reload(Side.SERVER, "inworldcrafting", "rustic");
        assertEquals(null, Block.field_149771_c.func_82594_a(new ResourceLocation("mteu", "iwc_block_burn")));
        assertEquals(null, TileEntity.field_190562_f.func_82594_a(new ResourceLocation("mteu", "tile_rustic_drying_chamber")));
        assertNotNull(Block.field_149771_c.func_82594_a(new ResourceLocation("mteu", "volcanic_compressor")));
    }
}
