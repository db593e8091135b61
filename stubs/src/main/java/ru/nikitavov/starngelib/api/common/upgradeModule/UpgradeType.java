// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType (plain replacement, see README).
package ru.nikitavov.starngelib.api.common.upgradeModule;

import ru.nikitavov.starngelib.util.StringUtil;

/** One kind of upgrade: the upgrade item of modId with damage meta. Compared by identity. */
public class UpgradeType {
    private final String name;
    private final String modId;
    private final String unlocalizedName;
    private final int meta;

    public UpgradeType(String name, String modId, String unlocalizedName, int meta) {
        this.name = name;
        this.modId = modId;
        this.unlocalizedName = unlocalizedName;
        this.meta = meta;
    }

    public String getName() {
        return name;
    }

    public String getModId() {
        return modId;
    }

    public String getUnlocalizedName() {
        return unlocalizedName;
    }

    public int getMeta() {
        return meta;
    }

    public String getId() {
        return StringUtil.IdWithKey(modId, name);
    }

    @Override
    public String toString() {
        return getId() + "@" + meta;
    }
}
