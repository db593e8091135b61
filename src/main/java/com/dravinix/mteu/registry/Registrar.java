/*
 * Supplies the mod id "mteu" and the default creative tab to the registry library; INSTANCE is
 * what RegistrarWrapper.getRegistrar returns.
 */
package com.dravinix.mteu.registry;

import com.dravinix.mteu.MoreThanExtraUtils;

import net.minecraft.creativetab.CreativeTabs;

import ru.nikitavov.starngelib.api.registry.IRegistrar;

public class Registrar implements IRegistrar
{
    public static final Registrar INSTANCE = new Registrar();


    @Override
    public String getModId() {
        return "mteu";
    }

    @Override
    public CreativeTabs getDefaultCreativeTab()
    {
        return MoreThanExtraUtils.CREATIVE_TAB;
    }
}
