// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.block.subBlock.CustomSubBlock (plain replacement, see README).
package ru.nikitavov.starngelib.api.block.subBlock;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

import ru.nikitavov.starngelib.api.block.CustomBlock;

/** Block with meta sub-blocks; named and registered as CustomBlock, its item from createItemBlock() (a CustomItemBlock). */
public class CustomSubBlock extends CustomBlock {
    public CustomSubBlock(String modId, CreativeTabs tab, String name, Material material) {
        super(modId, tab, name, material);
    }
}
