/*
 * Gives farm capacity modules three tiers that share one behaviour: the inherited count is reduced
 * to a boolean flag, which clear resets and the NBT methods persist. Each nested tier only chooses
 * its registered type by key, "farm_capacity1" to "farm_capacity3" in the "mteu" namespace. Its
 * no-argument constructor passes 1, 0 and 1 as defaultUpgrade, defaultFine and maxCount.
 */
package com.dravinix.mteu.item.upgrades;

import lombok.Getter;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.util.StringUtil;

public abstract class UpgradeCapacity extends CommonUpgradeModule {

    @Getter
    protected boolean upgrade;

    public UpgradeCapacity(UpgradeType type, double defaultUpgrade, double defaultFine, int maxCount) {
        super(type, defaultUpgrade, defaultFine, maxCount);
    }

    /**
     * Count 0 gives false and count 1 or more gives true. Only this method, clear and readFromNbt
     * change the flag.
     */
    public void calculate() {
        upgrade = count > 0;
    }

    /**
     * Resets the flag before the base class clears its own state, so a cleared module reads as not
     * upgraded without calling calculate.
     */
    @Override
    public void clear() {
        upgrade = false;
        super.clear();
    }

    /**
     * Builds a new compound on each call that holds only the flag, under the key "upgrade".
     */
    public NBTTagCompound writeToNbt() {
        NBTTagCompound compound = new NBTTagCompound();

        compound.func_74757_a("upgrade", upgrade);

        return compound;
    }

    public void readFromNbt(NBTTagCompound nbt) {
        upgrade = nbt.func_74767_n("upgrade");
    }

    public static class UpgradeTier1 extends UpgradeCapacity {

        public UpgradeTier1() {
            this(1, 0, 1);
        }

        public UpgradeTier1(double defaultUpgrade, double defaultFine, int maxCount) {
            super(UpgradeTypes.UPGRADE_TYPE.get(StringUtil.IdWithKey("mteu", "farm_capacity1")), defaultUpgrade, defaultFine, maxCount);
        }
    }

    public static class UpgradeTier2 extends UpgradeCapacity {

        public UpgradeTier2() {
            this(1, 0, 1);
        }

        public UpgradeTier2(double defaultUpgrade, double defaultFine, int maxCount) {
            super(UpgradeTypes.UPGRADE_TYPE.get(StringUtil.IdWithKey("mteu", "farm_capacity2")), defaultUpgrade, defaultFine, maxCount);
        }
    }

    public static class UpgradeTier3 extends UpgradeCapacity {

        public UpgradeTier3() {
            this(1, 0, 1);
        }

        public UpgradeTier3(double defaultUpgrade, double defaultFine, int maxCount) {
            super(UpgradeTypes.UPGRADE_TYPE.get(StringUtil.IdWithKey("mteu", "farm_capacity3")), defaultUpgrade, defaultFine, maxCount);
        }
    }
}
