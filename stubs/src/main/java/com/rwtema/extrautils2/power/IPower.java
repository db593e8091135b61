// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.power.IPower (plain replacement, see README).
package com.rwtema.extrautils2.power;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A member of the GP grid: positive getPower drains, negative generates. */
public interface IPower {
    float getPower();

    IWorldPowerMultiplier getMultiplier();

    int frequency();

    void powerChanged(boolean powered);

    @Nullable
    World world();

    String getName();

    boolean isLoaded();

    @Nullable
    BlockPos getLocation();
}
