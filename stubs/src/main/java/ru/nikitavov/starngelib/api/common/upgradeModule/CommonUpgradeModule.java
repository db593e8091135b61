// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule (plain replacement, see README).
package ru.nikitavov.starngelib.api.common.upgradeModule;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Effect of the installed upgrades of one type on a tile. The tile's UpgradeComponent sets count
 * (installed items of the type, capped at maxCount) and then calls calculate(); clear() runs first.
 */
public class CommonUpgradeModule {
    protected final UpgradeType type;
    protected int count;
    protected double defaultUpgrade;
    protected double defaultFine;
    protected int maxCount;

    public CommonUpgradeModule(UpgradeType type, double defaultUpgrade, double defaultFine, int maxCount) {
        this.type = type;
        this.defaultUpgrade = defaultUpgrade;
        this.defaultFine = defaultFine;
        this.maxCount = maxCount;
    }

    public UpgradeType getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = Math.max(0, Math.min(count, maxCount));
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** Another item of this type may go in while fewer than maxCount are installed. */
    public boolean hasInsert() {
        return count < maxCount;
    }

    /** defaultUpgrade per installed item. */
    public double getUpgrade() {
        return defaultUpgrade * count;
    }

    public void calculate() {
    }

    public void clear() {
        count = 0;
    }

    public NBTTagCompound writeToNbt() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("count", count);
        return tag;
    }

    public void readFromNbt(NBTTagCompound nbt) {
        count = nbt.func_74762_e("count");
    }
}
