// Stand-in only: plays the Advanced Solar Panels mod, registering its "advanced_solar_panels:machines" block (plain replacement, see README).
package com.chocohead.advsolar;

import com.chocohead.advsolar.common.registry.TileEntityRegistry;

import ic2.core.block.BlockTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Loaded by the stand-in loader when "advanced_solar_panels" is loaded. Its machines block is an
 * IC2 BlockTileEntity whose type property holds the TileEntityRegistry values, so the main mod's
 * @ObjectHolder("advanced_solar_panels") MACHINES field gets filled.
 */
@Mod(modid = "advanced_solar_panels", name = "Advanced Solar Panels (stand-in)", version = "stand-in")
@Mod.EventBusSubscriber(modid = "advanced_solar_panels")
public class ASPStandInMod {
    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        Block machines = new BlockTileEntity(Material.field_151573_f, TileEntityRegistry.values());
        machines.setRegistryName("advanced_solar_panels", "machines");
        event.getRegistry().register(machines);
    }
}
