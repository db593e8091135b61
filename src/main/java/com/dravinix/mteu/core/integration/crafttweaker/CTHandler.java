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
        applyAll(LATE_REMOVALS);
        applyAll(LATE_ADDITIONS);
    }

    /**
     * A failing action is logged and the rest still apply.
     */
    private static void applyAll(List<IAction> actions)
    {
        for (IAction action : actions) {
            try {
                CraftTweakerAPI.apply(action);
            } catch (RuntimeException e) {
                CraftTweakerAPI.logError("[mteu] Failed to apply " + action.describe() + ": " + e);
            }
        }
        actions.clear();
    }
}
