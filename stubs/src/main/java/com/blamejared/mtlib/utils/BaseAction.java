// Stand-in for MTLib's com.blamejared.mtlib.utils.BaseAction (plain replacement, see README).
package com.blamejared.mtlib.utils;

import crafttweaker.IAction;

public abstract class BaseAction implements IAction {
    protected final String name;

    protected BaseAction(String name) {
        this.name = name;
    }

    @Override
    public String describe() {
        String kind = getClass().getSimpleName();
        return "Applying " + (kind.isEmpty() ? "action" : kind) + " for " + name;
    }
}
