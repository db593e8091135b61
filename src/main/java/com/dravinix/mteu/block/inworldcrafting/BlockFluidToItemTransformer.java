/*
 * Declares the fluid-to-item transformer block as a recipe processor backed by
 * TileFluidToItemRecipe tile entities, passing 10 to the base.
 */
package com.dravinix.mteu.block.inworldcrafting;

import com.dravinix.mteu.block.BlockRecipeProcessorBase;
import com.dravinix.mteu.tile.inworldcrafting.TileFluidToItemRecipe;

public class BlockFluidToItemTransformer extends BlockRecipeProcessorBase<TileFluidToItemRecipe> {

    public BlockFluidToItemTransformer(String name) {
        super(name, TileFluidToItemRecipe.class, TileFluidToItemRecipe::new, 10);
    }
}
