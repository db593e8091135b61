// Stand-in for the com.dravinix.extrautils2 add-on's DemonicIngotAPI (plain replacement, see README).
package com.dravinix.extrautils2.api;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.init.Items;
import net.minecraft.item.Item;

/** The items that count as demonic gold (turned into demonic ingots); the gold ingot from the start. */
public class DemonicIngotAPI {
    private static final Set<Item> GOLD = new LinkedHashSet<>();

    static {
        GOLD.add(Items.field_151043_k);
    }

    public static boolean isDemonicIngotGold(Item item) {
        return item != null && GOLD.contains(item);
    }

    /** A read-only view of the set. */
    public static Collection<Item> getGoldIngots() {
        return Collections.unmodifiableSet(GOLD);
    }

    public static void addDemonicIngotGold(Item item) {
        if (item != null) GOLD.add(item);
    }

    public static void removeDemonicIngotGold(Item item) {
        GOLD.remove(item);
    }
}
