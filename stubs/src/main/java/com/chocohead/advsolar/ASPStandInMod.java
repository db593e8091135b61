// Stand-in only: plays the Advanced Solar Panels mod, registering its "advanced_solar_panels:machines" block and advanced panel tile (plain replacement, see README).
package com.chocohead.advsolar;

import com.chocohead.advsolar.common.registry.TileEntityRegistry;

import ic2.core.block.BlockTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Loaded by the stand-in loader when "advanced_solar_panels" is loaded. Its machines block is an
 * IC2 BlockTileEntity whose type property holds the TileEntityRegistry values, so the main mod's
 * @ObjectHolder("advanced_solar_panels") MACHINES field gets filled. Its advanced panel tile is
 * registered by id in preInit, as the solar mills look it up; it makes no EU.
 */
@Mod(modid = "advanced_solar_panels", name = "Advanced Solar Panels (stand-in)", version = "stand-in")
@Mod.EventBusSubscriber(modid = "advanced_solar_panels")
public class ASPStandInMod {
    /** The tile of the advanced solar panel, "advanced_solar_panels:advanced_solar_panel". */
    public static class AdvancedSolarPanelTile extends TileEntity {
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        GameRegistry.registerTileEntity(AdvancedSolarPanelTile.class, new ResourceLocation("advanced_solar_panels", "advanced_solar_panel"));
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        Block machines = new BlockTileEntity(Material.field_151573_f, TileEntityRegistry.values());
        machines.setRegistryName("advanced_solar_panels", "machines");
        event.getRegistry().register(machines);
    }
}
