/*
 * Upgrade module for farm GP consumption whose bonus is the per-upgrade amount times the installed
 * count, and which saves only that bonus to NBT.
 */
package com.dravinix.mteu.item.upgrades;

import com.dravinix.mteu.config.Config;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.util.StringUtil;

public class UpgradeGPConsumption extends CommonUpgradeModule {
    protected double upgrade;

    public UpgradeGPConsumption() {
        this(Config.FARM.upgradeGPEfficiency, 0.0D, Config.FARM.upgradeGPCount);
    }

    public UpgradeGPConsumption(double defaultUpgrade, double defaultFine, int maxCount) {
        // The type lookup needs UpgradeTypes.init to have run, since the map stays null before it.
        super(UpgradeTypes.UPGRADE_TYPE.get(StringUtil.IdWithKey("mteu", "farm_gp_consumption")), defaultUpgrade, defaultFine, maxCount);
    }

    public void calculate() {
        // With a per-upgrade value of 5 and three installed, upgrade becomes 15; call again after
        // count changes.
        upgrade = defaultUpgrade * count;
    }

    @Override
    public void clear() {
        this.upgrade = 0.0D;
        super.clear();
    }

    public NBTTagCompound writeToNbt() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74780_a("upgrade", upgrade);
        return tag;
    }

    public void readFromNbt(NBTTagCompound tag) {
        this.upgrade = tag.func_74769_h("upgrade");
    }

    public double getUpgrade() {
        return upgrade;
    }
}
