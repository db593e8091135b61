/*
 * Mk2 solar generator block: gives BlockSolarGenerator a new Mk2 tile, the Mk2 CAPS map and a Mk2
 * multiplier.
 */
package com.dravinix.mteu.block.generator;

import com.dravinix.mteu.config.SolarMillConfig;
import com.dravinix.mteu.tile.generator.TileSolarGeneratorMk2;

import java.util.TreeMap;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.Pair;

public class BlockSolarGeneratorMk2 extends BlockSolarGenerator {
  public BlockSolarGeneratorMk2(String name){
    super(name);
  }

  @Nullable
  @Override
  public TileEntity func_149915_a(World world, int meta) {
    // Each call builds a new tile; world and meta are unused.
    return new TileSolarGeneratorMk2();
  }

  @Override
  public TreeMap<Float, Pair<Float, Float>> getCaps() {
    // Returns the shared static map itself, not a copy.
    return TileSolarGeneratorMk2.CAPS;
  }

  public float getGenerationMultiplier() {
    // A null CONFIG yields a fixed 1.3 instead of MK2_MULTIPLIER.
    return SolarMillConfig.CONFIG != null ? SolarMillConfig.CONFIG.MK2_MULTIPLIER : 1.3F;
  }

}
