// Stand-in for CraftTweaker's mod class crafttweaker.mc1120.CraftTweaker (plain replacement, see README).
package crafttweaker.mc1120;

import crafttweaker.CraftTweakerAPI;

import java.util.ArrayList;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/** Runs the queued "scripts" (CraftTweakerAPI.PREINIT_SCRIPTS) in preInit, before the main mod's preInit. */
@Mod(modid = "crafttweaker", name = "CraftTweaker2 (stand-in)", version = "stand-in")
public class CraftTweaker {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        int i = 0;
        for (Runnable script : new ArrayList<>(CraftTweakerAPI.PREINIT_SCRIPTS)) {
            i++;
            try {
                script.run();
            } catch (RuntimeException e) {
                // As CraftTweaker does with a failing script line: logged, the rest still runs.
                CraftTweakerAPI.logError("Script " + i + " failed: " + e);
            }
        }
    }
}
