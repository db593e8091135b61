/*
 * Declares the burn transformer block as a recipe processor whose tile entities are TileBurnRecipe
 * instances, passing 8 to the base.
 */
package com.dravinix.mteu.block.inworldcrafting;

import com.dravinix.mteu.block.BlockRecipeProcessorBase;
import com.dravinix.mteu.tile.inworldcrafting.TileBurnRecipe;

public class BlockBurnTransformer extends BlockRecipeProcessorBase<TileBurnRecipe> {

    public BlockBurnTransformer(String name) {
        super(name, TileBurnRecipe.class, TileBurnRecipe::new, 8);
    }
}
