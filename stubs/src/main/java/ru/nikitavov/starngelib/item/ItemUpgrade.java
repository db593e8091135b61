// Stand-in for StrangeLib's ru.nikitavov.starngelib.item.ItemUpgrade (plain replacement, see README).
package ru.nikitavov.starngelib.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.item.CustomItem;
import ru.nikitavov.starngelib.api.registry.IRegistrar;
import ru.nikitavov.starngelib.core.upgrade.UpgradeTypeHandler;

/**
 * The upgrade item of a mod ("modId:upgrade", unlocalized "modId.upgrade"): one subtype per
 * UpgradeType registered for the mod, damage = the type's meta. Per-stack unlocalized name = the
 * type's unlocalized name (display name = its ".name" translation); unknown metas keep the item's.
 */
public class ItemUpgrade extends CustomItem {
    public ItemUpgrade(IRegistrar registrar) {
        super(registrar, "upgrade");
        func_77627_a(true);
    }

    public UpgradeType getType(ItemStack stack) {
        return UpgradeTypeHandler.getTypesMetaMapByModId(getModId()).get(stack.func_77960_j());
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!func_194125_a(tab)) return;
        for (UpgradeType type : UpgradeTypeHandler.getTypesMetaMapByModId(getModId()).values())
            items.add(new ItemStack(this, 1, type.getMeta()));
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        UpgradeType type = getType(stack);
        return type != null ? type.getUnlocalizedName() : func_77658_a();
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }
}
