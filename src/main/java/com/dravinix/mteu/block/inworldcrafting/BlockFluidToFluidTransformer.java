/*
 * Declares the fluid-to-fluid transformer block as a recipe processor backed by
 * TileFluidToFluidRecipe tile entities, passing 9 to the base.
 */
package com.dravinix.mteu.block.inworldcrafting;

import com.dravinix.mteu.block.BlockRecipeProcessorBase;
import com.dravinix.mteu.tile.inworldcrafting.TileFluidToFluidRecipe;

public class BlockFluidToFluidTransformer extends BlockRecipeProcessorBase<TileFluidToFluidRecipe> {

    public BlockFluidToFluidTransformer(String name) {
        super(name, TileFluidToFluidRecipe.class, TileFluidToFluidRecipe::new, 9);
    }
}
