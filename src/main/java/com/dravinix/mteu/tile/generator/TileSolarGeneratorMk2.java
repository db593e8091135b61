/*
 * A higher-tier solar generator tile that reuses TileSolarGenerator and supplies only its own
 * power multiplier, generation factor, cap table and registered name. The generation factor comes
 * from SolarMillConfig, or 1.3 when that config is null. POWER_MULTIPLIER ignores the world and
 * passes totals through capPower with the static CAPS table.
 */
package com.dravinix.mteu.tile.generator;

import com.dravinix.mteu.config.SolarMillConfig;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;

import java.util.TreeMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.Pair;

public class TileSolarGeneratorMk2 extends TileSolarGenerator {

    @Override
    public IWorldPowerMultiplier getMultiplier() {
        return POWER_MULTIPLIER;
    }

    @Override
    public float getGenerationMultiplier() {
        // Falls back to 1.3 only when SolarMillConfig.CONFIG is null.
        return SolarMillConfig.CONFIG != null ? SolarMillConfig.CONFIG.MK2_MULTIPLIER : 1.3f;
    }

    @Override
    public TreeMap<Float, Pair<Float, Float>> getCaps() {
        return TileSolarGeneratorMk2.CAPS;
    }

    @Nonnull
    @Override
    public String getName() {
        return RegistrarHolder.solarGeneratorMk2.func_149739_a();
    }

    public static final IWorldPowerMultiplier POWER_MULTIPLIER = new IWorldPowerMultiplier() {
        @Override
        public float multiplier(@Nullable World world) {
            // Returns 1 for any world, including null.
            return 1f;
        }

        public float alterTotal(float v) {
            // CAPS is read at each call rather than captured, so a later assignment to CAPS takes
            // effect.
            return IWorldPowerMultiplier.capPower(v, CAPS);
        }

        public boolean hasInefficiencies() {
            return true;
        }
    };

    /**
     * Shared by every Mk2 tile and by POWER_MULTIPLIER; it has no initializer here, so it is null
     * until assigned.
     */
    public static TreeMap<Float, Pair<Float, Float>> CAPS;
}
