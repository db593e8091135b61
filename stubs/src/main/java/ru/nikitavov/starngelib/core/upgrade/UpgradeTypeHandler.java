// Stand-in for StrangeLib's ru.nikitavov.starngelib.core.upgrade.UpgradeTypeHandler (plain replacement, see README).
package ru.nikitavov.starngelib.core.upgrade;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;

/**
 * Registered upgrade types per mod id. The maps returned are the live ones (later registrations show
 * up in them); registering a type with an existing name or meta replaces the old entry.
 */
public final class UpgradeTypeHandler {
    private static final Map<String, Map<String, UpgradeType>> BY_NAME = new HashMap<>();
    private static final Map<String, Map<Integer, UpgradeType>> BY_META = new HashMap<>();

    private UpgradeTypeHandler() {
    }

    public static UpgradeType register(UpgradeType type) {
        getTypesNameMapByModId(type.getModId()).put(type.getId(), type);
        getTypesMetaMapByModId(type.getModId()).put(type.getMeta(), type);
        return type;
    }

    public static Map<String, UpgradeType> getTypesNameMapByModId(String modId) {
        return BY_NAME.computeIfAbsent(modId, k -> new LinkedHashMap<>());
    }

    /** Sorted by meta. */
    public static Map<Integer, UpgradeType> getTypesMetaMapByModId(String modId) {
        return BY_META.computeIfAbsent(modId, k -> new TreeMap<>());
    }
}
