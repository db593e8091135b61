// Stand-in for StrangeLib's ru.nikitavov.starngelib.util.StringUtil (plain replacement, see README).
package ru.nikitavov.starngelib.util;

public final class StringUtil {
    private StringUtil() {
    }

    /** "modId:key", the key UpgradeTypeHandler files an UpgradeType under. */
    public static String IdWithKey(String modId, String key) {
        return modId + ":" + key;
    }
}
