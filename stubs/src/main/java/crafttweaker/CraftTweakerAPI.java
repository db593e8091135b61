// Stand-in for CraftTweaker's crafttweaker.CraftTweakerAPI (plain replacement, see README).
package crafttweaker;

import java.util.ArrayList;
import java.util.List;

public final class CraftTweakerAPI {
    /** Every line logged through logInfo/logError, with its "[INFO] "/"[ERROR] " prefix. */
    public static final List<String> LOG_LINES = new ArrayList<>();

    /**
     * Stand-in for the scripts folder: Java calls standing for script lines, run in order by the
     * stand-in crafttweaker mod's preInit (crafttweaker.mc1120.CraftTweaker). Kept after running,
     * like script files on disk, so every load runs them again; clear it to change them.
     */
    public static final List<Runnable> PREINIT_SCRIPTS = new ArrayList<>();

    private CraftTweakerAPI() {
    }

    /**
     * Validates the action, logs its description and applies it; an invalid one, or one that throws,
     * is logged as an error only (as CraftTweaker reports a script's faults in its log), and the
     * caller goes on.
     */
    public static void apply(IAction action) {
        if (!action.validate()) {
            logError("Action could not be performed: " + action.describe());
            return;
        }
        logInfo(action.describe());
        try {
            action.apply();
        } catch (RuntimeException e) {
            logError("Error while applying " + action.describe() + ": " + e);
        }
    }

    public static void logInfo(String message) {
        log("[INFO] " + message);
    }

    public static void logError(String message) {
        log("[ERROR] " + message);
    }

    private static void log(String line) {
        LOG_LINES.add(line);
        System.out.println("[CraftTweaker] " + line);
    }
}
