// Stand-in for Extra Utilities 2's ingredient item (plain replacement, see README).
package com.rwtema.extrautils2.items;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * One item, one ingredient per meta (0..16). Names are known for the metas the mod uses (chosen
 * from the mod's own names for them); the rest are "ingredient_<meta>".
 */
public class ItemIngredients extends Item {
    public static final int COUNT = 17;
    public static final int DEMONIC_INGOT = 11;

    public ItemIngredients() {
        func_77627_a(true);
    }

    public static String name(int meta) {
        switch (meta) {
            case 1: return "redstone_gear";
            case 6: return "upgrade_speed";
            case 9: return "upgrade_base";
            case 11: return "ingot_demonic";
            case 15: return "upgrade_speed_enchanted";
            case 16: return "upgrade_speed_ultimate";
            default: return "ingredient_" + meta;
        }
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return func_77658_a() + "." + name(stack.func_77960_j());
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) for (int i = 0; i < COUNT; i++) items.add(new ItemStack(this, 1, i));
    }
}
