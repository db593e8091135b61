// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.tile.TilePassiveGenerator (plain replacement, see README).
package com.rwtema.extrautils2.tile;

import com.rwtema.extrautils2.power.IWorldPowerMultiplier;

import java.util.Collection;

import javax.annotation.Nonnull;

import net.minecraft.util.ResourceLocation;

/** A generator on the grid: getPower is negative (generation), scaled by getMultiplier. */
public abstract class TilePassiveGenerator extends TilePower {
    @Override
    public abstract float getPower();

    @Override
    public abstract IWorldPowerMultiplier getMultiplier();

    public abstract Collection<ResourceLocation> getTypes();

    /** The block's unlocalized name unless a subclass names itself. */
    @Nonnull
    @Override
    public String getName() {
        return super.getName();
    }

    /** A generator is active while it generates. */
    @Override
    public boolean isActive() {
        return field_145850_b != null && getPower() < 0;
    }
}
