// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.XUItemBlock (plain replacement, see README).
package com.rwtema.extrautils2.backend;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** The item of an XUBlock: its metadata is the block's drop meta; the tooltip comes from XUBlock.addInformation. */
public class XUItemBlock extends ItemBlock {
    public final XUBlock xuBlock;

    public XUItemBlock(Block block) {
        super(block);
        xuBlock = (XUBlock) block;
        func_77627_a(xuBlock.hasSubtypes());
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }

    /** Several metas: the block's name plus "." and the meta (chosen here). */
    @Override
    public String func_77667_c(ItemStack stack) {
        return xuBlock.hasSubtypes() ? xuBlock.func_149739_a() + "." + stack.func_77960_j() : xuBlock.func_149739_a();
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        xuBlock.addTooltip(stack, world, tooltip, flag);
    }
}
