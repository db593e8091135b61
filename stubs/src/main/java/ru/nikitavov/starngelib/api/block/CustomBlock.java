// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.block.CustomBlock (plain replacement, see README).
package ru.nikitavov.starngelib.api.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

import ru.nikitavov.starngelib.core.registry.ModObjects;

/**
 * Block registered under its mod: registry name "modId:name", unlocalized name "modId.name" (so
 * func_149739_a gives "tile.modId.name", the form of the mod's keys such as
 * "tile.mteu.eu_generator.tip.1"), creative tab set. AbstractMainMod of modId registers it and its
 * item (the block's public createItemBlock() when it has one, else a plain ItemBlock).
 */
public class CustomBlock extends Block {
    protected final String modId;
    protected final String name;

    public CustomBlock(String modId, CreativeTabs tab, String name, Material material) {
        super(material);
        this.modId = modId;
        this.name = name;
        setRegistryName(modId, name);
        func_149663_c(modId + "." + name);
        if (tab != null) func_149647_a(tab);
        ModObjects.addBlock(modId, this);
    }

    public String getModId() {
        return modId;
    }

    public String getName() {
        return name;
    }
}
