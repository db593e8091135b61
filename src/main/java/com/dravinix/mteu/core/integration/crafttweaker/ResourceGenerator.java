/*
 * Holds one script-defined generator: its name, RF and GP costs, and the stacks it can yield. Each
 * instance registers itself in the static RESOURCE_GENERATORS map during construction. Scripts
 * call setOutput to fill the stacks, and getOutput returns a copy of one of them, picked at random
 * when several are set.
 */
package com.dravinix.mteu.core.integration.crafttweaker;

import com.blamejared.mtlib.helpers.InputHelper;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.ToString;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import stanhebben.zenscript.annotations.ZenMethod;
import stanhebben.zenscript.annotations.ZenProperty;

@Getter
@ToString
public class ResourceGenerator {

    /**
     * Keyed by name, filled only from the constructor and read by CTResourceGenerator.get.
     */
    public static final Map<String, ResourceGenerator> RESOURCE_GENERATORS = new HashMap<>();

    @ZenProperty("name")   private final String name;
    @ZenProperty("requiredRF") private final int requiredRF;
    @ZenProperty("requiredGP") private final int requiredGP;
    /**
     * Null until setOutput succeeds; until then getOutput returns ItemStack.field_190927_a.
     */
    private ItemStack[] outputs;


    public ResourceGenerator(String name, int requiredRF, int requiredGP) {
        this.name = name;
        this.requiredRF = requiredRF;
        this.requiredGP = requiredGP;
        // On a duplicate the earlier generator (the one with a block) stays in the map.
        if (RESOURCE_GENERATORS.putIfAbsent(name, this) != null) {
            throw new IllegalStateException("Duplicate resource generator name: " + name);
        }
    }

    @ZenMethod(value = "setOutput")
    public void setOutput(IIngredient ingredient) {
        IItemStack[] stacks = ingredient.getItemArray();
        // An ingredient with no items is logged and leaves any earlier outputs in place.
        if (stacks != null && stacks.length != 0) {
            outputs = InputHelper.toStacks(stacks);
        } else {
            CraftTweakerAPI.logError(String.format("[%s] [%s] Unsupported output ingredient %s!", CTResourceGenerator.NAME, name, ingredient));
        }
    }

    @Nonnull
    public ItemStack getOutput(@Nonnull World world) {
        if (outputs != null) {
            // A copy, so the stored stack is never handed out to be changed.
            if (outputs.length == 1) {
                return outputs[0].func_77946_l();
            }
            // Each stack is equally likely: with three stacks, nextInt(3) yields 0, 1 or 2.
            return outputs[world.field_73012_v.nextInt(outputs.length)].func_77946_l();
        }
        return ItemStack.field_190927_a;
    }
}
