/*
 * Converts ResourceGeneratorConfig to and from a flat JSON object. Its "__COMMON__" member holds
 * the shared CommonConfig, and each other member is keyed by an EnumResource constant name and
 * holds a ResourceCategory. serialize and deserialize use the same layout, so one's output reads
 * back through the other.
 */
package com.dravinix.mteu.helper;

import com.dravinix.mteu.block.BlockResourceGenerator;
import com.dravinix.mteu.config.ResourceGeneratorConfig;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ResourceGeneratorConfigAdapter implements JsonSerializer<ResourceGeneratorConfig>, JsonDeserializer<ResourceGeneratorConfig> {
    @Override
    public ResourceGeneratorConfig deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        final JsonObject root = json.getAsJsonObject();
        final ResourceGeneratorConfig result = new ResourceGeneratorConfig(context.deserialize(root.getAsJsonObject("__COMMON__"), ResourceGeneratorConfig.CommonConfig.class));
        final HashMap<BlockResourceGenerator.EnumResource, ResourceGeneratorConfig.ResourceCategory> values = new HashMap<>();
        for (final Map.Entry<String, JsonElement> entry : root.entrySet()) {
            // The common block was already read for the constructor, so it is skipped instead of
            // being taken as a resource name.
            if (entry.getKey().equals("__COMMON__")) {
                continue;
            }
            // valueOf is case-sensitive and throws IllegalArgumentException for a key that is not
            // a constant name, which aborts the whole parse; each value must also be a JSON
            // object.
            final BlockResourceGenerator.EnumResource resource = BlockResourceGenerator.EnumResource.valueOf(entry.getKey());
            values.put(resource, context.deserialize(entry.getValue().getAsJsonObject(), ResourceGeneratorConfig.ResourceCategory.class));
        }
        // Entries go into the config's own map, replacing any value already held under the same
        // resource.
        result.getValues().putAll(values);
        return result;
    }

    @Override
    public JsonElement serialize(final ResourceGeneratorConfig src, final Type typeOfSrc, final JsonSerializationContext context) {
        JsonObject result = new JsonObject();
        result.add("__COMMON__", context.serialize(src.__COMMON__));
        for (Map.Entry<BlockResourceGenerator.EnumResource, ResourceGeneratorConfig.ResourceCategory> entry : src.getValues().entrySet()) {
            result.add(entry.getKey().name(), context.serialize(entry.getValue()));
        }
        return result;
    }
}
