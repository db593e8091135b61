// Stand-in for Extra Utilities 2's passive generator block (solar and lunar panels) (plain replacement, see README).
package com.rwtema.extrautils2.blocks;

import com.rwtema.extrautils2.backend.XUBlockStateCreator;
import com.rwtema.extrautils2.backend.XUBlockStatic;
import com.rwtema.extrautils2.tile.TilePower;
import com.rwtema.extrautils2.tile.TileSimplePassiveGenerator;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Meta 0 solar panel, meta 1 lunar panel (see TileSimplePassiveGenerator). */
public class BlockPassiveGenerator extends XUBlockStatic {
    /**
     * Only types 0 and 1 exist here; the mod's passive generator block has more kinds, such as
     * lava, water and wind mills.
     */
    public static final PropertyInteger TYPE = PropertyInteger.func_177719_a("type", 0, 1);

    public BlockPassiveGenerator() {
        super(Material.field_151576_e);
    }

    @Override
    protected XUBlockStateCreator createBlockState() {
        return new XUBlockStateCreator.Builder(this).addDropProperties(TYPE).addMetaProperty(TilePower.ENABLED_STATE).build();
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileSimplePassiveGenerator();
    }
}
