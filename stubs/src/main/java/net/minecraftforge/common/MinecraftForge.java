// Stand-in for Forge 1.12.2's net.minecraftforge.common.MinecraftForge (plain replacement, see README).
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    /** Not final here: the stand-in Loader puts a fresh bus in place on every load. */
    public static EventBus EVENT_BUS = new EventBus();
}
