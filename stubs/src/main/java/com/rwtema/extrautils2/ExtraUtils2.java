// Stand-in for Extra Utilities 2's mod class (plain replacement, see README).
package com.rwtema.extrautils2;

import com.rwtema.extrautils2.backend.entries.XU2Entries;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/** The stand-in loader runs it before the main mod: its preInit (re)registers XU2's blocks and items. */
@Mod(modid = ExtraUtils2.MODID, name = "Extra Utilities 2 (stand-in)", version = "1.0")
public class ExtraUtils2 {
    public static final String MODID = "extrautils2";

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        XU2Entries.register();
    }
}
