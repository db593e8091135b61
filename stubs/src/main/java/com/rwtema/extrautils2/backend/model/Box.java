// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.model.Box (plain replacement, see README).
package com.rwtema.extrautils2.backend.model;

import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;

/** One box of a model, in 1/16 block units; holds data only (nothing renders it here). Sides: 0 down .. 5 east. */
public class Box {
    public float minX, minY, minZ, maxX, maxY, maxZ;
    public String texture;
    public final String[] textureSides = new String[6];
    public final boolean[] invisible = new boolean[6];
    public BlockRenderLayer layer = BlockRenderLayer.SOLID;

    public Box(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** Pairs of side (an int index or an EnumFacing) and texture name. */
    public Box setTextureSides(Object... sideTexturePairs) {
        if (sideTexturePairs.length % 2 != 0) throw new IllegalArgumentException("side/texture pairs expected");
        for (int i = 0; i < sideTexturePairs.length; i += 2) {
            Object side = sideTexturePairs[i];
            int index = side instanceof EnumFacing ? ((EnumFacing) side).ordinal() : ((Number) side).intValue();
            textureSides[index] = (String) sideTexturePairs[i + 1];
        }
        return this;
    }

    public Box setInvisible(boolean... perSide) {
        for (int i = 0; i < 6; i++) invisible[i] = i < perSide.length && perSide[i];
        return this;
    }

    /** Bit i of the mask hides side i. */
    public Box setInvisible(int mask) {
        for (int i = 0; i < 6; i++) invisible[i] = (mask & (1 << i)) != 0;
        return this;
    }

    public Box setLayer(BlockRenderLayer layer) {
        this.layer = layer;
        return this;
    }

    public Box setTexture(String texture) {
        this.texture = texture;
        return this;
    }

    public String getTexture(int side) {
        return textureSides[side] != null ? textureSides[side] : texture;
    }
}
