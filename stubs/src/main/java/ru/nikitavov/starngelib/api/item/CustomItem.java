// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.item.CustomItem (plain replacement, see README).
package ru.nikitavov.starngelib.api.item;

import net.minecraft.item.Item;

import ru.nikitavov.starngelib.api.registry.IRegistrar;
import ru.nikitavov.starngelib.core.registry.ModObjects;

/**
 * Item registered under the registrar's mod: registry name "modId:name", unlocalized name
 * "modId.name" (func_77658_a = "item.modId.name", as in the mod's "item.mteu.upgrade..." keys),
 * the registrar's default creative tab.
 */
public class CustomItem extends Item {
    protected final IRegistrar registrar;
    protected final String name;

    public CustomItem(IRegistrar registrar, String name) {
        this.registrar = registrar;
        this.name = name;
        setRegistryName(registrar.getModId(), name);
        func_77655_b(registrar.getModId() + "." + name);
        if (registrar.getDefaultCreativeTab() != null) func_77637_a(registrar.getDefaultCreativeTab());
        ModObjects.addItem(registrar.getModId(), this);
    }

    public String getModId() {
        return registrar.getModId();
    }

    public String getName() {
        return name;
    }
}
