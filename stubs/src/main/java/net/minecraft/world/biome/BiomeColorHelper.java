// Stand-in for Minecraft 1.12.2's net.minecraft.world.biome.BiomeColorHelper (plain replacement, see README).
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ColorizerGrass;
import net.minecraft.world.IBlockAccess;

/** The stand-in world has no biomes: every position is plains (temperature 0.8, rainfall 0.4). */
public final class BiomeColorHelper {
    private BiomeColorHelper() {}

    public static int func_180286_a(IBlockAccess world, BlockPos pos) {
        return ColorizerGrass.func_77480_a(0.8, 0.4);
    }
}
