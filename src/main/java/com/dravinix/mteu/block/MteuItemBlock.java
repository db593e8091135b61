/*
 * Item form of a block that reports "mteu" as the creating mod for every stack, on top of the
 * XUItemBlock it extends.
 */
package com.dravinix.mteu.block;

import com.rwtema.extrautils2.backend.XUItemBlock;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

public class MteuItemBlock extends XUItemBlock {
    public MteuItemBlock(Block block) {
        super(block);
    }

    @Nullable
    @Override
    public String getCreatorModId(ItemStack itemStack) {
        return "mteu";
    }
}
