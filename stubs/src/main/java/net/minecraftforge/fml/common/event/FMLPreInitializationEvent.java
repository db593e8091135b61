// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.event.FMLPreInitializationEvent (plain replacement, see README).
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

import java.io.File;
import java.util.logging.Logger;

public class FMLPreInitializationEvent extends FMLEvent {
    private final File configDir;
    private final File suggestedConfig;
    private final ASMDataTable asmData;
    private final String modId;

    public FMLPreInitializationEvent(String modId, File configDir, ASMDataTable asmData) {
        this.modId = modId;
        this.configDir = configDir;
        this.suggestedConfig = new File(configDir, modId + ".cfg");
        this.asmData = asmData;
    }

    public File getModConfigurationDirectory() { return configDir; }

    /** {@code <config dir>/<modid>.cfg}. */
    public File getSuggestedConfigurationFile() { return suggestedConfig; }

    public ASMDataTable getAsmData() { return asmData; }

    /** Chosen: java.util.logging (no log4j on this classpath), named after the mod id. */
    public Logger getModLog() { return Logger.getLogger(modId); }
}
