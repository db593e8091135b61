/*
 * Two tiers of resource generator modules share this base, which reduces the inherited count to a
 * boolean flag that clear resets and the NBT methods save and load. Each tier's constructor only
 * chooses the registered type, "resourcegenerator_tier1" or "resourcegenerator_tier2" under
 * "mteu", and forwards the other arguments.
 */
package com.dravinix.mteu.item.upgrades;

import lombok.Getter;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.util.StringUtil;

public abstract class UpgradeRFConsumption extends CommonUpgradeModule {

    @Getter
    protected boolean upgrade;

    public UpgradeRFConsumption(UpgradeType type, double defaultUpgrade, double defaultFine, int maxCount) {
        super(type, defaultUpgrade, defaultFine, maxCount);
    }

    /**
     * A count of zero leaves the flag false and any positive count sets it, so call this after
     * count changes.
     */
    public void calculate() {
        upgrade = count > 0;
    }

    @Override
    public void clear() {
        // Resets the flag before delegating, so a cleared module is not upgraded until calculate
        // runs again.
        upgrade = false;
        super.clear();
    }

    public NBTTagCompound writeToNbt() {
        NBTTagCompound compound = new NBTTagCompound();

        compound.func_74757_a("upgrade", upgrade);

        return compound;
    }

    /**
     * Overwrites the flag from the "upgrade" key that writeToNbt stores, and a later calculate
     * call replaces it from count.
     */
    public void readFromNbt(NBTTagCompound nbt) {
        upgrade = nbt.func_74767_n("upgrade");
    }

    public static class UpgradeTier1 extends UpgradeRFConsumption {

        public UpgradeTier1() {
            // Defaults are defaultUpgrade 1, defaultFine 0 and maxCount 1.
            this(1, 0, 1);
        }

        public UpgradeTier1(double defaultUpgrade, double defaultFine, int maxCount) {
            super(UpgradeTypes.UPGRADE_TYPE.get(StringUtil.IdWithKey("mteu", "resourcegenerator_tier1")), defaultUpgrade, defaultFine, maxCount);
        }
    }

    public static class UpgradeTier2 extends UpgradeRFConsumption {

        public UpgradeTier2() {
            this(1, 0, 1);
        }

        public UpgradeTier2(double defaultUpgrade, double defaultFine, int maxCount) {
            super(UpgradeTypes.UPGRADE_TYPE.get(StringUtil.IdWithKey("mteu", "resourcegenerator_tier2")), defaultUpgrade, defaultFine, maxCount);
        }
    }
}
