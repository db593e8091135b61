/*
 * An abstract base for the Mk2 and Mk3 passive generator tiles, declaring the power, world
 * multiplier and generator types each subclass must supply.
 */
package com.dravinix.mteu.tile.generator.base;

import com.rwtema.extrautils2.power.IWorldPowerMultiplier;
import com.rwtema.extrautils2.tile.TilePassiveGenerator;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public abstract class TilePassiveGeneratorMk extends TilePassiveGenerator {

    abstract public float getPower();

    abstract public IWorldPowerMultiplier getMultiplier();

    abstract public Collection<ResourceLocation> getTypes();
}
