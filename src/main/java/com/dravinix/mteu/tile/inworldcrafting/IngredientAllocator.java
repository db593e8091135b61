/*
 * Decides whether an inventory's stacks can cover several ingredient amounts at once, with each
 * item used by at most one ingredient, and reports how many to take from each slot. allocate
 * builds a flow network (source, ingredients, matching slots, sink) and runs breadth-first
 * augmenting paths until the total demand flows. It then reads the per-slot amounts back from the
 * reverse residual edges. consume applies such a result and expects one produced by allocate
 * against the same, unchanged inventory.
 */
package com.dravinix.mteu.tile.inworldcrafting;

import crafttweaker.api.item.IIngredient;
import crafttweaker.api.minecraft.CraftTweakerMC;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public final class IngredientAllocator {
    private IngredientAllocator() {}

    /**
     * Find one way to allocate the given inputs from the inventory.
     *
     * <p>Returns, per ingredient, the count to take from each slot, or null if
     * the inventory cannot satisfy every ingredient. The allocation is found
     * as a maximum flow from ingredients to slots.</p>
     */
    @Nullable
    public static int[][] allocate(@Nullable IIngredient[] inputs, IItemHandler inventory) {
        // An empty recipe yields null, the same result as an unsatisfiable one.
        if (inputs == null || inputs.length == 0) {
            return null;
        }

        int inputCount = inputs.length;
        int slotCount = inventory.getSlots();

        int[] remaining = new int[inputCount];
        int required = 0;
        for (int i = 0; i < inputCount; i++) {
            if (inputs[i] == null) {
                return null;
            }
            // Negative amounts are clamped to 0, so such an ingredient needs no flow; required is
            // the total the flow must reach.
            remaining[i] = Math.max(0, inputs[i].getAmount());
            required += remaining[i];
        }

        int[] slotAmount = new int[slotCount];
        boolean[][] matches = new boolean[inputCount][slotCount];
        for (int slot = 0; slot < slotCount; slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            // Skipped slots keep amount 0 and no matches, so they add no capacity.
            if (stack == null || stack.func_190926_b()) {
                continue;
            }
            slotAmount[slot] = stack.func_190916_E();
            for (int input = 0; input < inputCount; input++) {
                matches[input][slot] = matches(inputs[input], stack);
            }
        }

        // Node layout: 0 is the source, then one node per ingredient, one per slot, then the sink.
        // For example, 2 inputs and 3 slots put the slots at 3..5 and the sink at 6, giving 7
        // nodes.
        int inputNodeStart = 1;
        int slotNodeStart = inputNodeStart + inputCount;
        int sink = slotNodeStart + slotCount;
        int nodeCount = sink + 1;
        int[][] capacity = new int[nodeCount][nodeCount];
        int source = 0;

        for (int input = 0; input < inputCount; input++) {
            capacity[source][inputNodeStart + input] = remaining[input];
            for (int slot = 0; slot < slotCount; slot++) {
                if (matches[input][slot]) {
                    // This edge may carry the whole slot, but the slot-to-sink edge caps the
                    // slot's total across all ingredients, so two ingredients cannot claim the
                    // same items.
                    capacity[inputNodeStart + input][slotNodeStart + slot] = slotAmount[slot];
                }
            }
        }
        for (int slot = 0; slot < slotCount; slot++) {
            capacity[slotNodeStart + slot][sink] = slotAmount[slot];
        }

        int[] previous = new int[nodeCount];
        int[] queue = new int[nodeCount];
        // Each augmentation adds a bottleneck of at least 1, so the loop runs at most required
        // times; with required 0 it returns an all-zero allocation.
        for (int flow = 0; flow < required; ) {
            Arrays.fill(previous, -1);
            previous[source] = source;
            int head = 0;
            int tail = 0;
            queue[tail++] = source;

            // Breadth-first search over the dense matrix that stops once the sink is reached;
            // previous records the path and also marks visited nodes.
            while (head < tail && previous[sink] < 0) {
                int node = queue[head++];
                for (int next = 0; next < nodeCount; next++) {
                    if (previous[next] < 0 && capacity[node][next] > 0) {
                        previous[next] = node;
                        queue[tail++] = next;
                    }
                }
            }

            if (previous[sink] < 0) {
                // No path while flow is below required means the maximum flow falls short of the
                // total demand.
                return null;
            }

            // Smallest residual capacity on the path; for example, source edge 4, ingredient edge
            // 64 and sink edge 64 give 4.
            int bottleneck = Integer.MAX_VALUE;
            for (int node = sink; node != source; node = previous[node]) {
                bottleneck = Math.min(bottleneck, capacity[previous[node]][node]);
            }
            for (int node = sink; node != source; node = previous[node]) {
                capacity[previous[node]][node] -= bottleneck;
                // Crediting the reverse edge lets later searches undo this choice and reroute
                // those items to another ingredient.
                capacity[node][previous[node]] += bottleneck;
            }
            flow += bottleneck;
        }

        // The residual capacity on each reverse slot->ingredient edge is the flow sent along it
        int[][] allocation = new int[inputCount][slotCount];
        for (int input = 0; input < inputCount; input++) {
            for (int slot = 0; slot < slotCount; slot++) {
                if (matches[input][slot]) {
                    allocation[input][slot] = capacity[slotNodeStart + slot][inputNodeStart + input];
                }
            }
        }
        return allocation;
    }

    /**
     * Remove a successful allocation from the inventory.
     */
    public static void consume(int[][] allocation, IItemHandler inventory) {
        // For any slot, the amounts summed over all rows stay within that slot's count, because of
        // the slot-to-sink capacity.
        for (int[] ingredient : allocation) {
            for (int slot = 0; slot < ingredient.length; slot++) {
                if (ingredient[slot] > 0) {
                    // Shrinks the returned stack object in place by the allocated count.
                    inventory.getStackInSlot(slot).func_190918_g(ingredient[slot]);
                }
            }
        }
    }

    private static boolean matches(IIngredient ingredient, ItemStack stack) {
        // Both sides are set to amount 1, so only the item is compared, not the count; quantities
        // are handled by the flow capacities.
        return ingredient.amount(1).matches(CraftTweakerMC.getIItemStack(stack).amount(1));
    }
}
