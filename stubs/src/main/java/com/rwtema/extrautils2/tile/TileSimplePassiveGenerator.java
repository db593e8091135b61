// Stand-in for Extra Utilities 2's solar/lunar panel tile (plain replacement, see README).
package com.rwtema.extrautils2.tile;

import com.google.common.collect.ImmutableList;
import com.rwtema.extrautils2.blocks.BlockPassiveGenerator;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

/**
 * Chosen here: a solar panel (meta 0) makes GENERATION GP by day with open sky and no rain; a lunar
 * panel (meta 1) the same by night.
 */
public class TileSimplePassiveGenerator extends TilePassiveGenerator {
    public static final float GENERATION = 1;
    private static final Collection<ResourceLocation> SOLAR = ImmutableList.of(new ResourceLocation("extrautils2", "solar"));
    private static final Collection<ResourceLocation> LUNAR = ImmutableList.of(new ResourceLocation("extrautils2", "lunar"));

    private boolean lunar() {
        return getBlockState().func_177229_b(BlockPassiveGenerator.TYPE) == 1;
    }

    @Override
    public float getPower() {
        if (field_145850_b == null || !field_145850_b.func_175710_j(field_174879_c.func_177984_a()) || field_145850_b.func_72896_J()) return 0;
        return field_145850_b.func_72935_r() != lunar() ? -GENERATION : 0;
    }

    @Override
    public IWorldPowerMultiplier getMultiplier() {
        return IWorldPowerMultiplier.CONSTANT;
    }

    @Override
    public Collection<ResourceLocation> getTypes() {
        return lunar() ? LUNAR : SOLAR;
    }
}
