/*
 * Describes a passive generator tile with a fixed power figure, a type list and a shared power
 * multiplier that are all built once in the static block. The multiplier leaves world scaling at 1
 * and sends totals through the CAPS table. Each tile also computes, on first request, a stable
 * pseudo-random animation offset from its block position and caches it.
 */
package com.dravinix.mteu.tile.generator;

import com.dravinix.mteu.helper.PowerHelper;
import com.dravinix.mteu.tile.generator.base.TilePassiveGeneratorMk;
import com.google.common.collect.ImmutableList;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;

import java.util.Collection;
import java.util.TreeMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.tuple.Pair;

public final class TileAllInOnePassiveGenerator extends TilePassiveGeneratorMk {
    public static final ResourceLocation ID = new ResourceLocation("mteu", "all_in_one");
    private static final Collection<ResourceLocation> TYPES;
    /**
     * Filled in the static block before MULTI is built, and read by MULTI's alterTotal on every
     * call.
     */
    public static final TreeMap<Float, Pair<Float, Float>> CAPS;
    private static final IWorldPowerMultiplier MULTI;

    /**
     * Client-only cache in which 0 means "not yet computed".
     */
    @SideOnly(Side.CLIENT)
    private int animationOffset;

    public TileAllInOnePassiveGenerator() {}

    public float getPower() {
        return -2048.0F;
    }

    public IWorldPowerMultiplier getMultiplier() {
        return MULTI;
    }

    public Collection<ResourceLocation> getTypes() {
        return TYPES;
    }

    public void onBlockPlacedBy(World world, EntityLivingBase placer) {
        if (!world.field_72995_K && placer instanceof EntityPlayerMP) {
            return;
        }

    }

    public @Nonnull String getName() {
        return "AIO";
    }

    public int getAnimationOffset() {
        // A computed offset of 0 is stored as -1, so the hash runs at most once per tile and 0
        // keeps its "unset" meaning.
        if (this.animationOffset == 0) {
            this.animationOffset = this.computeAnimationOffset(this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p());
            if (this.animationOffset == 0) {
                this.animationOffset = -1;
            }
        }

        return this.animationOffset;
    }

    private int computeAnimationOffset(int x, int y, int z) {
        // Each coordinate is scaled by its own odd constant, then three xor-shift-and-multiply
        // rounds spread the bits, so neighbouring blocks get unrelated offsets.
        long hash = x * 374761393L + y * 668265263L + z * 1226815263L;
        hash ^= hash >>> 33;
        hash *= -49064778989728563L;
        hash ^= hash >>> 33;
        hash *= -4265267296055464877L;
        hash ^= hash >>> 33;
        // Java's % keeps the sign of the hash, so the result lies strictly between -2147483647 and
        // 2147483647 and can be negative.
        return (int)(hash % 2147483647L);
    }

    public AxisAlignedBB getRenderBoundingBox() {
        // Builds a box from this tile's position and moves it by (0, 1, 0).
        return (new AxisAlignedBB(this.field_174879_c)).func_72317_d(0.0, 1.0, 0.0);
    }

    public double func_145833_n() {
        return 144.0;
    }

    static {
        TYPES = ImmutableList.of(new ResourceLocation("generators", "any"), ID);
        CAPS = PowerHelper.createCapsTree(8192.0F, 0.8F, 12288.0F, 0.6F, 16384.0F, 0.3F, 20480.0F, 0.05F);
        MULTI = new IWorldPowerMultiplier() {
            // Ignores the world, so a null world gives the same 1.0.
            public float multiplier(@Nullable World world) {
                return 1.0F;
            }

            // The multiplier holds no state that depends on the world, so it serves as its own
            // static variation.
            public IWorldPowerMultiplier getStaticVariation() {
                return this;
            }

            public float alterTotal(float value) {
                return IWorldPowerMultiplier.capPower(value, CAPS);
            }

            public boolean hasInefficiencies() {
                return true;
            }

            public String toString() {
                return "AIO";
            }
        };
    }
}
