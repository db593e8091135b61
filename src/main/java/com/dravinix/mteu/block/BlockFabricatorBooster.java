package com.dravinix.mteu.block;

import com.dravinix.mteu.block.property.EnumBlockFabricatorBooster;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;

/**
 * Fabricator booster, one meta per EnumBlockFabricatorBooster tier.
 */
public class BlockFabricatorBooster extends BlockDummy<EnumBlockFabricatorBooster> {

    public BlockFabricatorBooster(String name, EnumBlockFabricatorBooster defaultValue, boolean effect) {
        super(name, EnumBlockFabricatorBooster.getOrCreateProperty(), defaultValue, effect);
    }

    /**
     * Runs inside the Block constructor, before this.property is set, so it reads the cached
     * property.
     */
    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{EnumBlockFabricatorBooster.getOrCreateProperty()});
    }
}
