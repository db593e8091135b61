/*
 * A passive generator tile that reads its power, multiplier and types from the Mk3 block's
 * GENERATOR_TYPE property on each call.
 */
package com.dravinix.mteu.tile.generator;

import com.dravinix.mteu.block.generator.BlockPassiveGeneratorMk3;
import com.dravinix.mteu.tile.generator.base.TilePassiveGeneratorMk;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public final class TilePassiveGeneratorMk3 extends TilePassiveGeneratorMk {

    @Override
    public float getPower() {
        // The negated power level of the state's generator type, evaluated for this tile and its
        // world, so a changed block state changes output at once.
        return -(getBlockState().func_177229_b(BlockPassiveGeneratorMk3.GENERATOR_TYPE).getPowerLevel(this, field_145850_b));
    }

    @Override
    public IWorldPowerMultiplier getMultiplier() {
        return getBlockState().func_177229_b(BlockPassiveGeneratorMk3.GENERATOR_TYPE).getGenerator();
    }

    @Override
    public Collection<ResourceLocation> getTypes() {
        return getBlockState().func_177229_b(BlockPassiveGeneratorMk3.GENERATOR_TYPE).getGenerator().getTypes();
    }
}
