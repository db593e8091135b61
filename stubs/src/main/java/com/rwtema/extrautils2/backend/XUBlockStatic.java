// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.XUBlockStatic (plain replacement, see README).
package com.rwtema.extrautils2.backend;

import com.rwtema.extrautils2.backend.model.BoxModel;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

/** An XUBlock with a fixed box model per state (data only: nothing renders it). */
public abstract class XUBlockStatic extends XUBlock {
    public XUBlockStatic(Material material) {
        super(material);
    }

    /** Chosen here: a full cube textured with the block's registry path. */
    public BoxModel getModel(IBlockState state) {
        BoxModel model = new BoxModel();
        model.addBoxI(0, 0, 0, 16, 16, 16, getRegistryName() == null ? "missing" : getRegistryName().func_110623_a());
        return model;
    }

    public BoxModel getModelInv(IBlockState state) {
        return getModel(state);
    }
}
