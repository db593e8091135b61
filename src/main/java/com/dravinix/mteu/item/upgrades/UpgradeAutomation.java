/*
 * Reduces the inherited module count to a single automation flag and saves or restores that flag
 * as NBT, bound to the type registered under the "farm_automation" key in the "mteu" namespace.
 */
package com.dravinix.mteu.item.upgrades;

import lombok.Getter;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.util.StringUtil;

public class UpgradeAutomation extends CommonUpgradeModule {

    @Getter
    protected boolean upgrade = false;

    public UpgradeAutomation() {
        // Passes 1, 0 and 1 as defaultUpgrade, defaultFine and maxCount.
        this(1, 0, 1);
    }

    public UpgradeAutomation(double defaultUpgrade, double defaultFine, int maxCount) {
        super(UpgradeTypes.UPGRADE_TYPE.get(StringUtil.IdWithKey("mteu", "farm_automation")), defaultUpgrade, defaultFine, maxCount);
    }

    /**
     * Any positive count sets the flag and zero clears it, so this must run after count changes.
     */
    public void calculate() {
        upgrade = count > 0;
    }

    public NBTTagCompound writeToNbt() {
        NBTTagCompound compound = new NBTTagCompound();

        compound.func_74757_a("upgrade", upgrade);

        return compound;
    }

    public void readFromNbt(NBTTagCompound nbt) {
        upgrade = nbt.func_74767_n("upgrade");
    }
}
