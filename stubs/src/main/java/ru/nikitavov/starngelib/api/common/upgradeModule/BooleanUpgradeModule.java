// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.common.upgradeModule.BooleanUpgradeModule (plain replacement, see README).
package ru.nikitavov.starngelib.api.common.upgradeModule;

/** On/off upgrade: active while one item of its type is installed (at most one). */
public class BooleanUpgradeModule extends CommonUpgradeModule {
    public BooleanUpgradeModule(UpgradeType type) {
        super(type, 1, 0, 1);
    }

    public boolean isActive() {
        return count > 0;
    }
}
