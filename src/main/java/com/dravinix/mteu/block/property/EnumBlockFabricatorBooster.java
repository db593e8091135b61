/*
 * Lists four fabricator booster tiers, each pairing an additionalProgress value with a
 * maxParallelism cap, and exposes them as one shared block-state property.
 */
package com.dravinix.mteu.block.property;

import java.util.Locale;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.util.IStringSerializable;

@MethodsReturnNonnullByDefault
public enum EnumBlockFabricatorBooster implements IStringSerializable {

    TIER_I(2, 4),
    TIER_II(4, 8),
    TIER_III(8, 16),
    TIER_IV(20, 32);

    public final int additionalProgress;
    public final int maxParallelism;
    private static PropertyEnum<EnumBlockFabricatorBooster> property;

    EnumBlockFabricatorBooster(int additionalProgress, int maxParallelism) {
        this.additionalProgress = additionalProgress;
        this.maxParallelism = maxParallelism;
    }

    public static PropertyEnum<EnumBlockFabricatorBooster> getOrCreateProperty() {
        // Built on the first request and then cached, so every caller gets the same property
        // instance.
        if (property == null) {
            property = PropertyEnum.func_177709_a("booster_tier", EnumBlockFabricatorBooster.class);
        }
        return property;
    }

    @Override
    public String func_176610_l() {
        // Lower-cased with the root locale, so TIER_II serialises as tier_ii whatever the system
        // locale is.
        return name().toLowerCase(Locale.ROOT);
    }
}
