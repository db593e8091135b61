// Stand-in only: plays IC2's mod class, registering the IC2 tile entities the mod names by id (plain replacement, see README).
package ic2.core;

import ic2.api.energy.EnergyNetStandIn;
import ic2.core.block.generator.tileentity.TileEntitySolarGenerator;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** Loaded by the stand-in loader when "ic2" is loaded; IC2 registers its tiles and starts its energy net in preInit too. */
@Mod(modid = "ic2", name = "IndustrialCraft 2 (stand-in)", version = "stand-in")
public class IC2StandInMod {
    /** The energy net of the last load, on that load's event bus. */
    public static EnergyNetStandIn energyNet;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        energyNet = EnergyNetStandIn.start();
        GameRegistry.registerTileEntity(TileEntitySolarGenerator.class, new ResourceLocation("ic2", "solar_generator"));
    }
}
