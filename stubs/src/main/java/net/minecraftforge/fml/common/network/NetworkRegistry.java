// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.network.NetworkRegistry (plain replacement, see README).
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.Loader;

import java.util.HashMap;
import java.util.Map;

/** Keeps one IGuiHandler per mod id; the mod may be named by its instance or its id String. */
public enum NetworkRegistry {
    INSTANCE;

    private final Map<String, IGuiHandler> guiHandlers = new HashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(Loader.instance().modIdOf(mod), handler);
    }

    /** The handler registered for the mod (instance or id), null when none. */
    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(Loader.instance().modIdOf(mod));
    }

    /** Stand-in: forgets every handler (Loader re-entry). */
    public void clear() {
        guiHandlers.clear();
    }
}
