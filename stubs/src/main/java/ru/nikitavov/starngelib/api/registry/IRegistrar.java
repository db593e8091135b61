// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.registry.IRegistrar (plain replacement, see README).
package ru.nikitavov.starngelib.api.registry;

import net.minecraft.creativetab.CreativeTabs;

public interface IRegistrar {
    String getModId();

    CreativeTabs getDefaultCreativeTab();
}
