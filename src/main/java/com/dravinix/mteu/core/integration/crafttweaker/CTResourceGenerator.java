/*
 * Lets CraftTweaker scripts define resource generators and look them up by name. register logs and
 * returns at the first failed check on the name or either cost. If every check passes, it builds a
 * ResourceGenerator, which adds itself to the shared RESOURCE_GENERATORS map, and wraps it in a
 * BlockResourceGenerator. get reads that map.
 */
package com.dravinix.mteu.core.integration.crafttweaker;

import com.dravinix.mteu.block.BlockResourceGenerator;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.annotations.ModOnly;
import crafttweaker.annotations.ZenRegister;

import org.apache.commons.lang3.StringUtils;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenRegister
@ModOnly("mteu")
@ZenClass("mods.mteu.resource_generator")
public class CTResourceGenerator {

    /**
     * Tag put in front of every logged message.
     */
    public static final String NAME = "ResourceGenerator";

    @ZenMethod(value = "register")
    public static void register(String name, int requiredRF, int requiredGP) {
        if (StringUtils.isBlank(name)) {
            CraftTweakerAPI.logError(String.format("[%s] Name cannot be null, empty or blank! Ignored.", NAME));
            return;
        }
        // Only lowercase letters, digits and underscores, at least one of them: "iron_ore2"
        // passes, while "Iron-Ore" is logged and ignored.
        if (!name.matches("^[_a-z0-9]+$")) {
            CraftTweakerAPI.logError(String.format("[%s] Dangerous name - %s [regex: _a-z0-9]! Ignored.", NAME, name));
            return;
        }
        if (requiredRF <= 0) {
            CraftTweakerAPI.logError(String.format("[%s] [%s] Required RF cannot be <= 0! Ignored.", NAME, name));
            return;
        }
        if (requiredGP <= 0) {
            CraftTweakerAPI.logError(String.format("[%s] [%s] Required GP cannot be <= 0! Ignored.", NAME, name));
            return;
        }

        // The block is created only for its constructor's side effects
        new BlockResourceGenerator(new ResourceGenerator(name, requiredRF, requiredGP));
    }

    @ZenMethod(value = "get")
    public static ResourceGenerator get(String name) {
        ResourceGenerator resourceGenerator = ResourceGenerator.RESOURCE_GENERATORS.get(name);
        // A missing name is logged and null is still returned, so script callers must handle null.
        if (resourceGenerator == null) {
            CraftTweakerAPI.logError(String.format("[%s] ResourceGenerator by name %s not found!", NAME, name));
        }
        return resourceGenerator;
    }
}
