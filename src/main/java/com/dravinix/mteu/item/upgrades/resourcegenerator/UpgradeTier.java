/*
 * Tier upgrades for the resource generator turn the inherited module count into a boolean that
 * says whether any module of this tier is fitted. The flag is the only state saved to and loaded
 * from NBT. Tier1 and Tier2 share all logic and pick different registered type ids.
 */
package com.dravinix.mteu.item.upgrades.resourcegenerator;

import com.dravinix.mteu.item.upgrades.UpgradeTypes;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.util.StringUtil;

public abstract class UpgradeTier extends CommonUpgradeModule {
    /**
     * Derived state: it is only as fresh as the last calculate, clear or readFromNbt call.
     */
    protected boolean upgrade;

    public UpgradeTier(UpgradeType type, double defaultUpgrade, double defaultFine, int maxCount){
        super(type,defaultUpgrade,defaultFine,maxCount);
    }

    public void calculate(){
        // For example, a count of 2 gives true and a count of 0 gives false. The actual count is
        // not kept here.
        upgrade = this.count > 0;
    }

    @Override
    public void clear(){
        // Cleared first so that isUpgrade reads false right after clear, before any new calculate.
        upgrade = false;
        super.clear();
    }

    public NBTTagCompound writeToNbt(){
        NBTTagCompound compound = new NBTTagCompound();
        // The compound is new on each call and holds just the "upgrade" key. readFromNbt expects
        // that same key.
        compound.func_74757_a("upgrade",upgrade);
        return compound;
    }

    public void readFromNbt(NBTTagCompound nbt){
        upgrade=nbt.func_74767_n("upgrade");
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public static class UpgradeTier1 extends UpgradeTier {
        public UpgradeTier1() {
            // Same defaults for both tiers: value 1.0, fine 0.0, max count 1.
            this(1.0, 0.0, 1);
        }
        public UpgradeTier1(double defaultUpgrade, double defaultFine, int maxCount) {
            super(UpgradeTypes.UPGRADE_TYPE.get(StringUtil.IdWithKey("mteu", "resourcegenerator_tier1")), defaultUpgrade, defaultFine, maxCount);
        }
    }
    public static class UpgradeTier2 extends UpgradeTier {
        public UpgradeTier2() {
            this(1.0, 0.0, 1);
        }
        public UpgradeTier2(double defaultUpgrade, double defaultFine, int maxCount) {
            super(UpgradeTypes.UPGRADE_TYPE.get(StringUtil.IdWithKey("mteu", "resourcegenerator_tier2")), defaultUpgrade, defaultFine, maxCount);
        }
    }
}
