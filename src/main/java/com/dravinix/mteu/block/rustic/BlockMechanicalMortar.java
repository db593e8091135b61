/*
 * Declares the mechanical mortar block as a recipe processor backed by TileMechanicalMortar tile
 * entities, passing 12 to the base.
 */
package com.dravinix.mteu.block.rustic;

import com.dravinix.mteu.block.BlockRecipeProcessorBase;
import com.dravinix.mteu.tile.rustic.TileMechanicalMortar;

public class BlockMechanicalMortar extends BlockRecipeProcessorBase<TileMechanicalMortar> {

    public BlockMechanicalMortar(String name) {
        super(name, TileMechanicalMortar.class, TileMechanicalMortar::new, 12);
    }
}
