// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.event.FMLEvent (plain replacement, see README).
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/** Base of the lifecycle events handed to @Mod.EventHandler methods. */
public abstract class FMLEvent {
    public Side getSide() {
        return FMLCommonHandler.instance().getSide();
    }

    public String description() {
        return getClass().getSimpleName();
    }
}
