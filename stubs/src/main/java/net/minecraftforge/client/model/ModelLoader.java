// Stand-in for Forge 1.12.2's net.minecraftforge.client.model.ModelLoader (plain replacement, see README).
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** No models are loaded: the item/meta → model location assignments are only recorded. */
public class ModelLoader {
    private static final Map<Item, Map<Integer, ModelResourceLocation>> customModels = new LinkedHashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        customModels.computeIfAbsent(item, k -> new LinkedHashMap<>()).put(metadata, model);
    }

    /** Stand-in: the recorded model of item/meta, or null. */
    public static ModelResourceLocation getCustomModel(Item item, int metadata) {
        Map<Integer, ModelResourceLocation> m = customModels.get(item);
        return m == null ? null : m.get(metadata);
    }

    /** Stand-in: every recorded assignment. */
    public static Map<Item, Map<Integer, ModelResourceLocation>> getCustomModels() {
        return Collections.unmodifiableMap(customModels);
    }

    /** Stand-in: forgets the records (Loader re-entry). */
    public static void clear() {
        customModels.clear();
    }
}
