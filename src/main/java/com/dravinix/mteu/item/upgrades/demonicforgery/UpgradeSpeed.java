/*
 * Speed upgrades for the demonic forgery reduce the installed count to one on/off flag. calculate
 * sets the flag from the inherited count, clear resets it, and the NBT pair saves and restores
 * only that flag. The two tier subclasses differ only in the type key they register under.
 */
package com.dravinix.mteu.item.upgrades.demonicforgery;

import com.dravinix.mteu.item.upgrades.UpgradeTypes;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.util.StringUtil;

public abstract class UpgradeSpeed extends CommonUpgradeModule {
    /**
     * True once calculate has seen at least one installed module. It keeps its old value until
     * calculate or clear runs again.
     */
    protected boolean upgrade;

    public UpgradeSpeed(UpgradeType type, double defaultUpgrade, double defaultFine, int maxCount) {
        super(type, defaultUpgrade, defaultFine, maxCount);
    }

    public void calculate(){
        // Any positive count switches it on, so a count of 1 and a count of 3 give the same flag.
        // Zero or a negative count leaves it off.
        upgrade = this.count > 0;
    }

    @Override
    public void clear(){
        // The flag is reset before the parent clears its own state, so the flag cannot outlive a
        // cleared count.
        upgrade = false;
        super.clear();
    }

    public NBTTagCompound writeToNbt(){
        NBTTagCompound compound = new NBTTagCompound();
        // Only the flag is saved, not the count. After readFromNbt, isUpgrade reports the stored
        // value until the next calculate recomputes it from count.
        compound.func_74757_a("upgrade",upgrade);
        return compound;
    }

    public void readFromNbt(NBTTagCompound nbt){
        upgrade=nbt.func_74767_n("upgrade");
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public static class UpgradeTier1 extends UpgradeSpeed{
        public UpgradeTier1() {
            // Defaults are an upgrade value of 1.0, no fine, and a single module at most.
            this(1.0, 0.0, 1);
        }
        public UpgradeTier1(double defaultUpgrade, double defaultFine, int maxCount) {
            super(UpgradeTypes.UPGRADE_TYPE.get(StringUtil.IdWithKey("mteu", "demonicforgery_speed_tier1")), defaultUpgrade, defaultFine, maxCount);
        }
    }
    public static class UpgradeTier2 extends UpgradeSpeed{
        public UpgradeTier2() {
            this(1.0, 0.0, 1);
        }
        public UpgradeTier2(double defaultUpgrade, double defaultFine, int maxCount) {
            super(UpgradeTypes.UPGRADE_TYPE.get(StringUtil.IdWithKey("mteu", "demonicforgery_speed_tier2")), defaultUpgrade, defaultFine, maxCount);
        }
    }
}
