/*
 * A passive generator whose output depends on the tile entity directly above it. getPower looks up
 * that tile's class in the static GENERATORS map and scales the entry by getGenerationMultiplier.
 * All instances share one multiplier object, which keeps a factor of 1 and caps the summed total
 * with the static CAPS table.
 */
package com.dravinix.mteu.tile.generator;

import com.dravinix.mteu.registry.RegistrarHolder;
import com.google.common.collect.ImmutableList;
import com.rwtema.extrautils2.power.Freq;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;
import com.rwtema.extrautils2.tile.TilePassiveGenerator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.Pair;

public class TileSolarGenerator extends TilePassiveGenerator {

    /**
     * The factor is 1 in any world, including a null one. alterTotal passes the summed power
     * through IWorldPowerMultiplier.capPower with whatever CAPS holds at that moment.
     */
    public static final IWorldPowerMultiplier POWER_MULTIPLIER = new IWorldPowerMultiplier() {
        @Override
        public float multiplier(@Nullable World world) {
            return 1;
        }

        @Override
        public float alterTotal(final float value) {
            return IWorldPowerMultiplier.capPower(value, CAPS);
        }

        @Override
        public boolean hasInefficiencies() {
            return true;
        }
    };

    public static final Collection<ResourceLocation> TYPES = ImmutableList.of(new ResourceLocation("generators", "any"));
    /**
     * Generation per tile class. The lookup uses the exact runtime class, so a subclass of a
     * registered tile counts as unregistered.
     */
    public static final Map<Class<? extends TileEntity>, Integer> GENERATORS = new HashMap<>();
    public static final Map<String, Integer> GENERATORS_DESCRIPTION = new HashMap<>();

    public static TreeMap<Float, Pair<Float, Float>> CAPS;

    public static int getGeneration(TileEntity tile) {
        // For example, a tile above whose class maps to 40 makes getPower return -40.
        if (tile == null) return 0;
        else return GENERATORS.getOrDefault(tile.getClass(), 0);
    }

    public IWorldPowerMultiplier getMultiplier() {
        return POWER_MULTIPLIER;
    }

    public float getPower() {
        // The value is negated to follow the generator sign convention. An absent or unregistered
        // tile yields 0. The tier's multiplier scales the entry (1 for this tier).
        return -getGeneration(this.field_145850_b.func_175625_s(this.field_174879_c.func_177984_a())) * getGenerationMultiplier();
    }

    public float getGenerationMultiplier() {
        return 1;
    }

    public TreeMap<Float, Pair<Float, Float>> getCaps() {
        return CAPS;
    }

    public Collection<ResourceLocation> getTypes() {
        return TYPES;
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // The frequency is set only on the server and only for a player placer; any other
        // placement keeps the tile's existing frequency.
        if (!world.field_72995_K && placer instanceof EntityPlayerMP) this.frequency = Freq.getBasePlayerFreq((EntityPlayerMP)placer);
    }

    @Nonnull
    @Override
    public String getName() {
        // The name is the unlocalized name of the registered solar generator block.
        return RegistrarHolder.solarGenerator.func_149739_a();
    }
}
