// Stand-in for Extra Utilities 2's sun crystal item (plain replacement, see README).
package com.rwtema.extrautils2.items;

import net.minecraft.item.Item;

/**
 * Its damage is its missing charge: MAX_DAMAGE = empty (a new crystal), 0 = fully charged. The
 * mod's solar charger takes crystals with damage above 0 and lowers it by its charge speed (1 per 5
 * ticks by default), so an empty crystal charges in 1250 ticks.
 */
public class ItemSunCrystal extends Item {
    public static final int MAX_DAMAGE = 250;

    public ItemSunCrystal() {
        func_77656_e(MAX_DAMAGE);
    }
}
