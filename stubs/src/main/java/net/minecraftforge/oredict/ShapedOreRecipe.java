// Stand-in for Forge 1.12.2's net.minecraftforge.oredict.ShapedOreRecipe (plain replacement, see README).
package net.minecraftforge.oredict;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

import javax.annotation.Nullable;
import java.util.*;

/**
 * A shaped recipe whose keys may be ItemStacks (metadata WILDCARD matches any, NBT ignored, an
 * empty stack matches only an empty cell), Items, Blocks (any metadata) or ore names. Recipe
 * arguments: optional Boolean mirrored (default true), pattern rows (Strings or a String[]), then
 * Character/ingredient pairs; ' ' is an empty cell. The pattern may sit anywhere in the grid.
 */
public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    /** One cell's test; the stacks are what it shows (e.g. to JEI). */
    private static final class Cell {
        final List<ItemStack> stacks;
        final boolean ore;

        Cell(List<ItemStack> stacks, boolean ore) {
            this.stacks = stacks;
            this.ore = ore;
        }

        boolean test(ItemStack input) {
            if (stacks.isEmpty()) return !ore && input.func_190926_b();
            if (input.func_190926_b()) return false;
            for (ItemStack s : stacks) if (OreDictionary.itemMatches(s, input, false)) return true;
            return false;
        }
    }

    private static final Cell EMPTY = new Cell(Collections.<ItemStack>emptyList(), false);

    protected final ItemStack output;
    protected final int width;
    protected final int height;
    protected boolean mirrored = true;
    @Nullable
    protected final ResourceLocation group;
    private final Cell[] input;

    public ShapedOreRecipe(@Nullable ResourceLocation group, Block result, Object... recipe) {
        this(group, new ItemStack(result), recipe);
    }

    public ShapedOreRecipe(@Nullable ResourceLocation group, Item result, Object... recipe) {
        this(group, new ItemStack(result), recipe);
    }

    public ShapedOreRecipe(@Nullable ResourceLocation group, ItemStack result, Object... recipe) {
        this.group = group;
        this.output = result.func_77946_l();
        int i = 0;
        // After the Boolean, this stub reads pattern rows only as Strings or a String[]. Forge
        // also accepts one Object[] there that holds the rest of the recipe. Here such an array is
        // neither a row nor a Character, so the constructor throws the "no pattern rows" error.
        if (i < recipe.length && recipe[i] instanceof Boolean) mirrored = (Boolean) recipe[i++];
        List<String> rows = new ArrayList<>();
        if (i < recipe.length && recipe[i] instanceof String[]) {
            rows.addAll(Arrays.asList((String[]) recipe[i++]));
        } else {
            while (i < recipe.length && recipe[i] instanceof String) rows.add((String) recipe[i++]);
        }
        if (rows.isEmpty()) throw invalid("no pattern rows", recipe);
        width = rows.get(0).length();
        height = rows.size();
        for (String row : rows) if (row.length() != width) throw invalid("pattern rows differ in length", recipe);

        Map<Character, Cell> keys = new HashMap<>();
        keys.put(' ', EMPTY);
        for (; i < recipe.length; i += 2) {
            if (!(recipe[i] instanceof Character) || i + 1 >= recipe.length) throw invalid("expected a Character and its ingredient at " + i, recipe);
            char key = (Character) recipe[i];
            if (key == ' ') throw invalid("' ' is reserved for an empty cell", recipe);
            keys.put(key, cell(recipe[i + 1], recipe));
        }
        input = new Cell[width * height];
        Set<Character> unused = new HashSet<>(keys.keySet());
        unused.remove(' ');
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                char c = rows.get(y).charAt(x);
                Cell cell = keys.get(c);
                if (cell == null) throw invalid("pattern uses '" + c + "' with no key", recipe);
                unused.remove(c);
                input[x + y * width] = cell;
            }
        if (!unused.isEmpty()) throw invalid("keys " + unused + " are not used in the pattern", recipe);
    }

    private static Cell cell(Object in, Object[] recipe) {
        if (in instanceof ItemStack) {
            ItemStack stack = (ItemStack) in;
            return stack.func_190926_b() ? EMPTY : new Cell(Collections.singletonList(stack.func_77946_l()), false);
        }
        if (in instanceof Item) return new Cell(Collections.singletonList(new ItemStack((Item) in, 1, OreDictionary.WILDCARD_VALUE)), false);
        if (in instanceof Block) return new Cell(Collections.singletonList(new ItemStack((Block) in, 1, OreDictionary.WILDCARD_VALUE)), false);
        if (in instanceof String) return new Cell(OreDictionary.getOres((String) in), true); // live list: later registrations count
        throw invalid("unknown ingredient " + in, recipe);
    }

    private static RuntimeException invalid(String why, Object[] recipe) {
        return new RuntimeException("Invalid shaped ore recipe (" + why + "): " + Arrays.toString(recipe));
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        for (int x = 0; x <= inv.func_174922_i() - width; x++)
            for (int y = 0; y <= inv.func_174923_h() - height; y++) {
                if (matchesAt(inv, x, y, false)) return true;
                if (mirrored && matchesAt(inv, x, y, true)) return true;
            }
        return false;
    }

    /** Every grid cell: inside the pattern (placed at startX, startY) it must pass its test, outside it must be empty. */
    protected boolean matchesAt(InventoryCrafting inv, int startX, int startY, boolean mirror) {
        for (int x = 0; x < inv.func_174922_i(); x++)
            for (int y = 0; y < inv.func_174923_h(); y++) {
                int px = x - startX, py = y - startY;
                Cell cell = EMPTY;
                if (px >= 0 && py >= 0 && px < width && py < height)
                    cell = input[(mirror ? width - px - 1 : px) + py * width];
                if (!cell.test(inv.func_70463_b(x, y))) return false;
            }
        return true;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return output.func_77946_l();
    }

    @Override
    public ItemStack func_77571_b() {
        return output;
    }

    @Override
    public boolean func_194133_a(int w, int h) {
        return w >= width && h >= height;
    }

    @Override
    public String func_193358_e() {
        return group == null ? "" : group.toString();
    }

    public ShapedOreRecipe setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Stand-in (no vanilla Ingredient here): the stacks cell x + y * width accepts; empty for an empty cell. */
    public NonNullList<ItemStack> getMatchingStacks(int index) {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        for (ItemStack s : input[index].stacks) list.add(s.func_77946_l());
        return list;
    }
}
