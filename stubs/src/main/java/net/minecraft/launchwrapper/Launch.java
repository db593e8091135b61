// Stand-in for LaunchWrapper's net.minecraft.launchwrapper.Launch (plain replacement, see README).
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

/** Only the blackboard: the loader puts "fml.deobfuscatedEnvironment" there before the mod loads. */
public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();
}
