// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.container.slot.SlotUpgradeModule (plain replacement, see README).
package ru.nikitavov.starngelib.api.container.slot;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.util.itemutil.inventory.IExpansionItemHandler;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.core.upgrade.UpgradeTypeHandler;
import ru.nikitavov.starngelib.item.ItemUpgrade;

/**
 * Upgrade slot: takes an upgrade item of modId whose type is one of types, when the tile has a module
 * for that type that still takes more (hasInsert) and the inventory accepts it.
 */
public class SlotUpgradeModule extends SlotExpansion {
    protected final String modId;
    protected final TileWithUpgrade tile;
    protected final List<UpgradeType> types;

    public SlotUpgradeModule(IExpansionItemHandler handler, int index, int x, int y, String modId, TileWithUpgrade tile, UpgradeType... types) {
        super(handler, index, x, y);
        this.modId = modId;
        this.tile = tile;
        this.types = types == null ? Arrays.<UpgradeType>asList() : Arrays.asList(types.clone());
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemUpgrade)) return false;
        if (!modId.equals(((ItemUpgrade) stack.func_77973_b()).getModId())) return false;
        UpgradeType type = UpgradeTypeHandler.getTypesMetaMapByModId(modId).get(stack.func_77960_j());
        if (type == null || !types.contains(type)) return false;
        CommonUpgradeModule module = tile == null ? null : tile.getUpgradeComponent().getUpgrades().get(type);
        return module != null && module.hasInsert() && super.func_75214_a(stack);
    }
}
