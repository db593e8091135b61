// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.power.IWorldPowerMultiplier (plain replacement, see README).
package com.rwtema.extrautils2.power;

import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Scales a group of generators on the grid: each generator's output is multiplied by
 * multiplier(world); the group's total then goes through alterTotal.
 */
public interface IWorldPowerMultiplier {
    IWorldPowerMultiplier CONSTANT = new IWorldPowerMultiplier() {
        @Override
        public float multiplier(@Nullable World world) {
            return 1;
        }

        @Override
        public String toString() {
            return "CONSTANT";
        }
    };

    float multiplier(@Nullable World world);

    default IWorldPowerMultiplier getStaticVariation() {
        return CONSTANT;
    }

    default float alterTotal(float value) {
        return value;
    }

    default boolean hasInefficiencies() {
        return false;
    }

    /**
     * Caps tree layout (chosen here): key = threshold; value = Pair(left = the capped output at that
     * threshold, right = the factor that power above that threshold counts at). Power up to the
     * lowest threshold counts fully; the part between a threshold and the next one counts at that
     * threshold's factor (piecewise linear). Only the keys and the right-hand factors are read, so
     * the left value is informative. Null or empty caps leave the value unchanged.
     */
    static float capPower(float value, @Nullable TreeMap<Float, Pair<Float, Float>> caps) {
        if (caps == null || caps.isEmpty() || value <= caps.firstKey()) return value;
        float out = caps.firstKey();
        for (Map.Entry<Float, Pair<Float, Float>> e : caps.entrySet()) {
            float t = e.getKey();
            if (value <= t) break;
            Float next = caps.higherKey(t);
            float hi = next == null ? value : Math.min(value, next);
            out += (hi - t) * e.getValue().getRight();
        }
        return out;
    }

    /** Rows of {threshold, factor} into the caps tree read by capPower (left = capped output at the threshold). */
    static TreeMap<Float, Pair<Float, Float>> createCapsTree(float[][] caps) {
        TreeMap<Float, Pair<Float, Float>> factors = new TreeMap<>();
        for (float[] row : caps) factors.put(row[0], Pair.of(0f, row[1]));
        TreeMap<Float, Pair<Float, Float>> tree = new TreeMap<>();
        for (Map.Entry<Float, Pair<Float, Float>> e : factors.entrySet())
            tree.put(e.getKey(), Pair.of(capPower(e.getKey(), factors), e.getValue().getRight()));
        return tree;
    }
}
