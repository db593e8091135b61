/*
 * Tooltip for the shared upgrade item, whose meta selects the upgrade: numbered localized lines
 * filled with a config value, then lines naming which machines accept it, then a discount line for
 * the two resource generator tiers.
 */
package com.dravinix.mteu.item.upgrades;

import com.dravinix.mteu.config.Config;
import com.dravinix.mteu.config.ResourceGeneratorConfig;
import com.dravinix.mteu.registry.Registrar;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.item.ItemUpgrade;

public class ItemMTEUUpgrade extends ItemUpgrade {
    public ItemMTEUUpgrade() {
        super(Registrar.INSTANCE);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);

        int meta = stack.func_77960_j();
        // Every numbered line gets the same argument from getInformation; probing stops at the
        // first missing index or after twenty.
        for (int i = 0; i < 20 && I18n.func_188566_a(func_77658_a() + "." + meta + ".tip." + i); i++)
            tooltip.add(I18n.func_135052_a(func_77658_a() + "." + meta + ".tip." + i, new Object[]{getInformation(meta)}));

        // Metas up to 4 fit the seed farm; metas 0, 5 and 6 fit the resource farm, so meta 0 shows
        // both.
        if (meta <= 4)
            tooltip.add(I18n.func_135052_a("item.mteu.upgrade.tip.seedfarm"));
        if (meta == 0 || (meta > 4 && meta <= 6))
            tooltip.add(I18n.func_135052_a("item.mteu.upgrade.tip.resourcefarm"));

        if (meta == 5)
            tooltip.add(I18n.func_135052_a("item.mteu.upgrade.5.tip", 100.0F - ResourceGeneratorConfig.CONFIG.__COMMON__.upgradeCostModifierTier1 * 100.0F));
        else if (meta == 6)
            tooltip.add(I18n.func_135052_a("item.mteu.upgrade.6.tip", 100.0F - ResourceGeneratorConfig.CONFIG.__COMMON__.upgradeCostModifierTier2 * 100.0F));
    }

    private int getInformation(int meta) {
        // Only metas 0 to 3 carry a config value; every other meta formats its lines with 0.
        switch (meta) {
            case 0:
                return Config.FARM.upgradeGPEfficiency;
            case 1:
                return Config.FARM.upgradeCapacity1;
            case 2:
                return Config.FARM.upgradeCapacity2;
            case 3:
                return Config.FARM.upgradeCapacity3;
            default:
                return 0;
        }
    }
}
