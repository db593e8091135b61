// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.block.subBlock.CustomItemBlock (plain replacement, see README).
package ru.nikitavov.starngelib.api.block.subBlock;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

/**
 * ItemBlock of a sub-block: (block, first meta, number of sub-blocks). Registry name = the block's;
 * meta n places state meta n.
 */
public class CustomItemBlock extends ItemBlock {
    protected final int firstSubType;
    protected final int subTypeCount;

    public CustomItemBlock(Block block, int firstSubType, int subTypeCount) {
        super(block);
        this.firstSubType = firstSubType;
        this.subTypeCount = subTypeCount;
        func_77627_a(subTypeCount > 1);
        if (block.getRegistryName() != null) setRegistryName(block.getRegistryName());
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }

    /** Suffix of the registry name for a sub type (model names); "_<n>" here. */
    public String getRegistryNameSubtype(int subType) {
        return "_" + subType;
    }

    public int getFirstSubType() {
        return firstSubType;
    }

    public int getSubTypeCount() {
        return subTypeCount;
    }
}
