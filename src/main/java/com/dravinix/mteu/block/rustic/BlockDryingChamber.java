/*
 * Declares the drying chamber block as a recipe processor backed by TileDryingChamber tile
 * entities, passing 11 to the base.
 */
package com.dravinix.mteu.block.rustic;

import com.dravinix.mteu.block.BlockRecipeProcessorBase;
import com.dravinix.mteu.tile.rustic.TileDryingChamber;

public class BlockDryingChamber extends BlockRecipeProcessorBase<TileDryingChamber> {

    public BlockDryingChamber(String name) {
        super(name, TileDryingChamber.class, TileDryingChamber::new, 11);
    }
}
