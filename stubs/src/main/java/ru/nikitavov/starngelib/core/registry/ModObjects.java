// Stand-in for StrangeLib's per-mod lists of created blocks and items (plain replacement, see README).
package ru.nikitavov.starngelib.core.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;

/**
 * Blocks and items built on the StrangeLib bases, per mod id, in creation order; AbstractMainMod registers them.
 * The loader makes a new event bus for each load: on a new bus the lists of the earlier load are dropped
 * (so what a load builds before the mod's preInit, e.g. in CraftTweaker's preinit scripts, is kept).
 */
public final class ModObjects {
    private static final Map<String, List<Block>> BLOCKS = new HashMap<>();
    private static final Map<String, List<Item>> ITEMS = new HashMap<>();
    private static EventBus bus;

    private ModObjects() {
    }

    private static void checkLoad() {
        if (bus == MinecraftForge.EVENT_BUS) return;
        bus = MinecraftForge.EVENT_BUS;
        BLOCKS.clear();
        ITEMS.clear();
    }

    public static void addBlock(String modId, Block block) {
        checkLoad();
        BLOCKS.computeIfAbsent(modId, k -> new ArrayList<>()).add(block);
    }

    public static void addItem(String modId, Item item) {
        checkLoad();
        ITEMS.computeIfAbsent(modId, k -> new ArrayList<>()).add(item);
    }

    public static List<Block> getBlocks(String modId) {
        checkLoad();
        return new ArrayList<>(BLOCKS.getOrDefault(modId, new ArrayList<>()));
    }

    public static List<Item> getItems(String modId) {
        checkLoad();
        return new ArrayList<>(ITEMS.getOrDefault(modId, new ArrayList<>()));
    }
}
