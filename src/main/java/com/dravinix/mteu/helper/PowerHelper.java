package com.dravinix.mteu.helper;

import java.util.TreeMap;

import org.apache.commons.lang3.tuple.Pair;

public class PowerHelper {
    /**
     * Pairs of threshold and factor, in rising threshold order, into the tree XU2's capPower reads:
     * key = threshold, value = (capped total at the threshold, factor for power above it). Below the
     * first threshold power passes unchanged; e.g. (512, 0.9, 4096, 0.6) caps 1000 to
     * 512 + 488 * 0.9 = 951.2.
     */
    public static TreeMap<Float, Pair<Float, Float>> createCapsTree(float... caps) {
        TreeMap<Float, Pair<Float, Float>> tree = new TreeMap<>();
        float threshold = 0, capped = 0, factor = 1;
        for (int i = 0; i + 1 < caps.length; i += 2) {
            capped += (caps[i] - threshold) * factor;
            threshold = caps[i];
            factor = caps[i + 1];
            tree.put(threshold, Pair.of(capped, factor));
        }
        return tree;
    }
}
