// Stand-in for Extra Utilities 2's variant blocks (compressed cobblestone, decorative blocks, pipe) (plain replacement, see README).
package com.rwtema.extrautils2.blocks;

import com.rwtema.extrautils2.backend.XUBlockStateCreator;
import com.rwtema.extrautils2.backend.XUBlockStatic;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;

/** A plain XU2 block whose metas are the values of one integer drop property (none for a single-state block). */
public abstract class BlockVariants extends XUBlockStatic {
    public BlockVariants(Material material) {
        super(material);
        func_149711_c(1.5F);
    }

    /** Read while the block is constructed, so subclasses return a static field. */
    @Nullable
    protected abstract PropertyInteger variant();

    @Override
    protected XUBlockStateCreator createBlockState() {
        XUBlockStateCreator.Builder builder = new XUBlockStateCreator.Builder(this);
        if (variant() != null) builder.addDropProperties(variant());
        return builder.build();
    }

    /** Compressed cobblestone: 8 levels (meta 0 = 1x .. meta 7 = 8x). */
    public static class Compressed extends BlockVariants {
        public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, 7);

        public Compressed() {
            super(Material.field_151576_e);
        }

        @Override
        protected PropertyInteger variant() {
            return LEVEL;
        }
    }

    /** Simple decorative blocks (meta 1 demonic metal, 2 evil metal, as the mod uses them). */
    public static class SimpleDecorative extends BlockVariants {
        public static final PropertyInteger TYPE = PropertyInteger.func_177719_a("type", 0, 3);

        public SimpleDecorative() {
            super(Material.field_151576_e);
        }

        @Override
        protected PropertyInteger variant() {
            return TYPE;
        }
    }

    /** Solid decorative blocks (meta 3 fired stone, 7 burnt quartz, as the mod uses them). */
    public static class DecorativeSolid extends BlockVariants {
        public static final PropertyInteger TYPE = PropertyInteger.func_177719_a("type", 0, 8);

        public DecorativeSolid() {
            super(Material.field_151576_e);
        }

        @Override
        protected PropertyInteger variant() {
            return TYPE;
        }
    }

    /** The transfer pipe: one state. */
    public static class Pipe extends BlockVariants {
        public Pipe() {
            super(Material.field_151576_e);
        }

        @Override
        protected PropertyInteger variant() {
            return null;
        }

        @Override
        public boolean func_149662_c(net.minecraft.block.state.IBlockState state) {
            return false;
        }

        @Override
        public boolean func_149686_d(net.minecraft.block.state.IBlockState state) {
            return false;
        }
    }
}
