// Stand-in for StrangeLib's per-mod lists of created blocks and items (plain replacement, see README).
package ru.nikitavov.starngelib.core.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

/** Blocks and items built on the StrangeLib bases, per mod id, in creation order; AbstractMainMod registers them. */
public final class ModObjects {
    private static final Map<String, List<Block>> BLOCKS = new HashMap<>();
    private static final Map<String, List<Item>> ITEMS = new HashMap<>();

    private ModObjects() {
    }

    public static void addBlock(String modId, Block block) {
        BLOCKS.computeIfAbsent(modId, k -> new ArrayList<>()).add(block);
    }

    public static void addItem(String modId, Item item) {
        ITEMS.computeIfAbsent(modId, k -> new ArrayList<>()).add(item);
    }

    public static List<Block> getBlocks(String modId) {
        return new ArrayList<>(BLOCKS.getOrDefault(modId, new ArrayList<>()));
    }

    public static List<Item> getItems(String modId) {
        return new ArrayList<>(ITEMS.getOrDefault(modId, new ArrayList<>()));
    }

    public static void clear(String modId) {
        BLOCKS.remove(modId);
        ITEMS.remove(modId);
    }
}
