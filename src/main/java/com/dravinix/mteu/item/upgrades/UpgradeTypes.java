/*
 * Registers the mod's eleven upgrade types with the shared handler, then keeps the handler's
 * name-to-type map for this mod id so modules can look types up by key.
 */
package com.dravinix.mteu.item.upgrades;

import com.dravinix.mteu.registry.Registrar;

import java.util.Map;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.registry.IRegistrar;
import ru.nikitavov.starngelib.core.upgrade.UpgradeTypeHandler;

public class UpgradeTypes {
    public static Map<String, UpgradeType> UPGRADE_TYPE;

    public static void init(IRegistrar registrar) {
        // Each type takes a name, the mod id, a translation key and an index from 0 to 10; indices
        // 0 to 3 and 5 to 6 match the metas whose tooltips ItemMTEUUpgrade fills with GP, capacity
        // and generator tier values.
        UpgradeTypeHandler.register(new UpgradeType("farm_gp_consumption", Registrar.INSTANCE.getModId(),"item.upgrade.farm.gp", 0));
        UpgradeTypeHandler.register(new UpgradeType("farm_capacity1", Registrar.INSTANCE.getModId(),"item.upgrade.farm.capacity1", 1));
        UpgradeTypeHandler.register(new UpgradeType("farm_capacity2", Registrar.INSTANCE.getModId(),"item.upgrade.farm.capacity2", 2));
        UpgradeTypeHandler.register(new UpgradeType("farm_capacity3", Registrar.INSTANCE.getModId(),"item.upgrade.farm.capacity3", 3));
        UpgradeTypeHandler.register(new UpgradeType("farm_automation", Registrar.INSTANCE.getModId(),"item.upgrade.farm.automation", 4));
        UpgradeTypeHandler.register(new UpgradeType("resourcegenerator_tier1", Registrar.INSTANCE.getModId(),"item.upgrade.resourcegenerator.tier1", 5));
        UpgradeTypeHandler.register(new UpgradeType("resourcegenerator_tier2", Registrar.INSTANCE.getModId(),"item.upgrade.resourcegenerator.tier2", 6));
        UpgradeTypeHandler.register(new UpgradeType("demonicforgery_speed_tier1", Registrar.INSTANCE.getModId(),"item.upgrade.demonicforgery_speed_tier1", 7));
        UpgradeTypeHandler.register(new UpgradeType("demonicforgery_speed_tier2", Registrar.INSTANCE.getModId(),"item.upgrade.demonicforgery_speed_tier2", 8));
        UpgradeTypeHandler.register(new UpgradeType("eu_generator_gp_efficiency", Registrar.INSTANCE.getModId(),"item.upgrade.eu_generator_gp_efficiency", 9));
        UpgradeTypeHandler.register(new UpgradeType("eu_generator_eu_efficiency", Registrar.INSTANCE.getModId(),"item.upgrade.eu_generator_eu_efficiency", 10));

        // Fetched after every registration above, so all these names are present; types registered
        // later under this mod id are not guaranteed to appear.
        UPGRADE_TYPE = UpgradeTypeHandler.getTypesNameMapByModId(Registrar.INSTANCE.getModId());
    }
}
