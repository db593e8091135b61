// Stand-in only: plays Thermal Foundation's mod class with its "material" item (plates, gears and the like by meta), which the mod's fabricator recipes name (plain replacement, see README).
package cofh.thermalfoundation;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** Loaded by the stand-in loader when "thermalfoundation" is loaded; the item's meta is its material. */
@Mod(modid = "thermalfoundation", name = "Thermal Foundation (stand-in)", version = "stand-in")
public class ThermalFoundationStandIn {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        ForgeRegistries.ITEMS.register(new Item().func_77627_a(true).func_77655_b("thermalfoundation.material").setRegistryName("thermalfoundation", "material"));
    }
}
