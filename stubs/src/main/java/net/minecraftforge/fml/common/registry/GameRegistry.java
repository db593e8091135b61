// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.registry.GameRegistry (plain replacement, see README).
package net.minecraftforge.fml.common.registry;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import java.lang.annotation.*;
import java.util.LinkedHashMap;
import java.util.Map;

public class GameRegistry {
    private static final Map<ResourceLocation, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<>();

    /** Writes TileEntity.REGISTRY (the id saved in "id" of the tile's NBT). */
    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        TileEntity.field_190562_f.func_82595_a(key, tileEntityClass);
        tileEntities.put(key, tileEntityClass);
    }

    /** Stand-in: removes the tile entities registered here from TileEntity.REGISTRY (Loader re-entry). */
    public static void reset() {
        for (Map.Entry<ResourceLocation, Class<? extends TileEntity>> e : tileEntities.entrySet())
            if (TileEntity.field_190562_f.func_82594_a(e.getKey()) == e.getValue()) TileEntity.field_190562_f.remove(e.getKey());
        tileEntities.clear();
    }

    /**
     * On a static field: "domain:path" of the block/item to inject after the registry events
     * (null when absent). On a class: the domain; its public static fields get domain:fieldname
     * (lower-cased).
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.FIELD})
    public @interface ObjectHolder {
        String value();
    }
}
