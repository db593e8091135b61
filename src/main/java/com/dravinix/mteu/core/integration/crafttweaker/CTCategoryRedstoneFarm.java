/*
 * Exposes ZenScript methods that add or remove soil entries for TileRedstoneFarm, under
 * mods.mteu.farm.redstone_orchid and only when the mteu mod is loaded. Each call converts the
 * IItemStack to an ItemStack and queues an action in CTHandler.LATE_ADDITIONS or LATE_REMOVALS. It
 * does not edit the soil table directly; the table changes only when the queued action's apply()
 * runs.
 */
package com.dravinix.mteu.core.integration.crafttweaker;

import com.blamejared.mtlib.helpers.InputHelper;
import com.blamejared.mtlib.utils.BaseAction;
import com.dravinix.mteu.tile.TileRedstoneFarm;

import crafttweaker.annotations.ModOnly;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.mteu.farm.redstone_orchid")
@ModOnly("mteu")
@ZenRegister
public class CTCategoryRedstoneFarm
{
    public static final String NAME = "farm_redstone_orchid";

    @ZenMethod
    public static void addSoil(IItemStack soil, double efficiency)
    {
        CTHandler.LATE_ADDITIONS.add(new Add(InputHelper.toStack(soil), efficiency));
    }

    @ZenMethod
    public static void removeSoil(IItemStack soil)
    {
        CTHandler.LATE_REMOVALS.add(new Remove(InputHelper.toStack(soil)));
    }

    private static class Add extends BaseAction
    {
        ItemStack soil;
        double efficiency;

        protected Add(ItemStack input, double efficiency)
        {
            super(NAME);
            this.soil = input;
            this.efficiency = efficiency;
        }

        @Override
        public void apply()
        {
            // efficiency is forwarded as given, so any range rule for it rests with
            // SoilType.addSoilType.
            TileRedstoneFarm.SoilType.addSoilType(soil, efficiency);
        }
    }

    protected static class Remove extends BaseAction
    {
        ItemStack soil;

        protected Remove(ItemStack soil)
        {
            super(NAME);
            this.soil = soil;
        }

        @Override
        public void apply()
        {
            TileRedstoneFarm.SoilType.removeSoilType(soil);
        }
    }
}
