package com.dravinix.mteu.core.integration.crafttweaker;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.IAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Script actions queued by the mteu script classes and applied at postInit. Lists, so two MTLib
 * actions with the same name both stay.
 */
public class CTHandler
{
    public static final List<IAction> LATE_ADDITIONS = new ArrayList<>();
    public static final List<IAction> LATE_REMOVALS = new ArrayList<>();

    /**
     * Removals first, then additions, each in queue order; the lists are emptied once applied.
     */
    public static void postInit()
    {
        LATE_REMOVALS.forEach(CraftTweakerAPI::apply);
        LATE_ADDITIONS.forEach(CraftTweakerAPI::apply);
        LATE_REMOVALS.clear();
        LATE_ADDITIONS.clear();
    }
}
