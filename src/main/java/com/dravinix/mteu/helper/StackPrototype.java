/*
 * Decides which item stacks a recipe input accepts. Subclasses define identity through
 * matchesIgnoreCount, while matches adds the count check on top, and getValidStacks lists the
 * templates. Single holds one template and Multiple any number with an any-of rule. OreDict fills
 * Multiple from an ore dictionary name, and EMPTY accepts only an empty slot.
 */
package com.dravinix.mteu.helper;

import com.google.common.collect.ImmutableSet;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * An accepted input: a match on item and metadata plus a minimum count.
 */
public abstract class StackPrototype {

    protected StackPrototype(final int count) {
        this.count = count;
    }

    public abstract boolean matchesIgnoreCount(ItemStack itemStack);

    public boolean matches(final ItemStack stack) {
        // The count is checked first, so identity is tested only on stacks with enough items; a
        // stack of 3 against a prototype of 4 fails at once.
        return stack.func_190916_E() >= this.count && this.matchesIgnoreCount(stack);
    }

    public abstract ImmutableSet<ItemStack> getValidStacks();

    public static class Single extends StackPrototype {

        private final ItemStack stack;

        public Single(final int count, final ItemStack stack) {
            super(count);
            this.stack = stack.func_77946_l();
            // The stored template carries the prototype's count, so getValidStacks reports the
            // amount needed.
            this.stack.func_190920_e(count);
        }

        @Override
        public boolean matchesIgnoreCount(ItemStack stack) {
            if (stack == null || stack.func_190926_b()) return false;
            // Only the item identity and metadata are compared. A template metadata of
            // OreDictionary.WILDCARD_VALUE accepts any metadata.
            return (stack.func_77973_b() == this.stack.func_77973_b()) && (stack.func_77960_j() == this.stack.func_77960_j() || this.stack.func_77960_j() == OreDictionary.WILDCARD_VALUE);
        }

        @Override
        public ImmutableSet<ItemStack> getValidStacks() {
            return ImmutableSet.of(this.stack);
        }
    }

    public static class Multiple extends StackPrototype {

        private final ImmutableSet<ItemStack> stacks;

        public Multiple(final int count, final ItemStack... stacks) {
            super(count);
            ImmutableSet.Builder<ItemStack> builder = ImmutableSet.builder();
            for (ItemStack stackTemplate : stacks) {
                ItemStack stack = stackTemplate.func_77946_l();
                stack.func_190920_e(count);
                builder.add(stack);
            }
            this.stacks = builder.build();
        }

        @Override
        public boolean matchesIgnoreCount(ItemStack stack) {
            if (stack == null || stack.func_190926_b()) return false;
            // Applies Single's item and metadata rule to each template; one match is enough, and
            // an empty set matches nothing.
            return this.stacks.stream().anyMatch(s -> (stack.func_77973_b() == s.func_77973_b()) && (stack.func_77960_j() == s.func_77960_j() || s.func_77960_j() == OreDictionary.WILDCARD_VALUE));
        }

        @Override
        public ImmutableSet<ItemStack> getValidStacks() {
            return this.stacks;
        }
    }

    public static class OreDict extends Multiple {

        public final String oreDict;

        public OreDict(int count, String oreDict) {
            // The ore list is read once here, so ores registered under the name later are not
            // accepted; a name with no entries gives an empty set.
            super(count, OreDictionary.getOres(oreDict).toArray(new ItemStack[0]));
            this.oreDict = oreDict;
        }
    }

    /**
     * Accepts only null or empty stacks. The count check is bypassed because count is 0
     * and there is nothing to measure.
     */
    public static final StackPrototype EMPTY = new StackPrototype(0) {
        @Override
        public boolean matchesIgnoreCount(final ItemStack itemStack) {
            return itemStack == null || itemStack.func_190926_b();
        }

        @Override
        public boolean matches(final ItemStack stack) {
            return this.matchesIgnoreCount(stack);
        }

        @Override
        public ImmutableSet<ItemStack> getValidStacks() {
            return ImmutableSet.of();
        }
    };

    /**
     * Minimum item count that matches requires; EMPTY uses 0 and skips the check.
     */
    public final int count;
}
