// Stand-in for StrangeLib's StrangeLib's upgrade component of TileWithUpgrade (plain replacement, see README).
package ru.nikitavov.starngelib.core.component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.component.BaseComponent;
import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

/**
 * The tile's upgrade modules by type and its upgrade inventory. recalculate(): for every module
 * clear(), count = items of its type in the inventory (capped at maxCount), calculate(). Modules
 * whose type is null (not registered) stay at 0 and are left out of getUpgradeTypes().
 */
public class UpgradeComponent extends BaseComponent {
    private final Map<UpgradeType, CommonUpgradeModule> modules = new LinkedHashMap<>();
    private UpgradeInventory inventory;

    public UpgradeComponent(TileWithComponent parent) {
        super(parent);
    }

    public void initUpgrades(CommonUpgradeModule... upgrades) {
        modules.clear();
        if (upgrades != null) for (CommonUpgradeModule m : upgrades) if (m != null) modules.put(m.getType(), m);
    }

    public void initInventory(UpgradeInventory inventory) {
        this.inventory = inventory;
    }

    public UpgradeInventory getInventory() {
        return inventory;
    }

    public UpgradeType[] getUpgradeTypes() {
        List<UpgradeType> types = new ArrayList<>();
        for (UpgradeType t : modules.keySet()) if (t != null) types.add(t);
        return types.toArray(new UpgradeType[0]);
    }

    public Map<UpgradeType, CommonUpgradeModule> getUpgrades() {
        return Collections.unmodifiableMap(modules);
    }

    public void recalculate() {
        for (CommonUpgradeModule m : modules.values()) {
            int n = 0;
            if (inventory != null && m.getType() != null)
                for (int i = 0; i < inventory.getSlots(); i++) {
                    ItemStack s = inventory.getStackInSlot(i);
                    if (inventory.getType(s) == m.getType()) n += s.func_190916_E();
                }
            m.clear();
            m.setCount(n);
            m.calculate();
        }
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound tag = new NBTTagCompound();
        for (CommonUpgradeModule m : modules.values())
            if (m.getType() != null) tag.func_74782_a(m.getType().getId(), m.writeToNbt());
        return tag;
    }

    @Override
    public void readFromNbt(NBTTagCompound tag) {
        for (CommonUpgradeModule m : modules.values())
            if (m.getType() != null && tag.func_74764_b(m.getType().getId())) m.readFromNbt(tag.func_74775_l(m.getType().getId()));
    }
}
