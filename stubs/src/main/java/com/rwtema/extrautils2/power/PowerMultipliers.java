// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.power.PowerMultipliers (plain replacement, see README).
package com.rwtema.extrautils2.power;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class PowerMultipliers {
    /** Chosen here: 1 in clear weather, 1.5 while the world rains (1 without a world). */
    public static final IWorldPowerMultiplier WIND = new IWorldPowerMultiplier() {
        @Override
        public float multiplier(@Nullable World world) {
            return world != null && world.func_72896_J() ? 1.5F : 1F;
        }

        @Override
        public String toString() {
            return "WIND";
        }
    };
}
