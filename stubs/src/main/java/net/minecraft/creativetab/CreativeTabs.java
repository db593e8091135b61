// Stand-in for Minecraft 1.12.2's net.minecraft.creativetab.CreativeTabs (plain replacement, see README).
package net.minecraft.creativetab;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import java.util.Arrays;

public abstract class CreativeTabs {
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
    /**
     * Indices here come from declaration order (0 to 6), so they differ from vanilla's fixed
     * indices for these tabs, and the other vanilla tabs do not exist.
     */
    public static final CreativeTabs field_78030_b = simple("buildingBlocks", "block");        // BUILDING_BLOCKS
    public static final CreativeTabs field_78031_c = simple("decorations", "block");          // DECORATIONS
    public static final CreativeTabs field_78028_d = simple("redstone", "redstone");          // REDSTONE
    public static final CreativeTabs field_78026_f = simple("misc", "lava_bucket");            // MISC
    /**
     * The search and tools tabs have an empty icon here, while vanilla gives each of them an item
     * icon.
     */
    public static final CreativeTabs field_78027_g = simple("search", "none");                // SEARCH
    public static final CreativeTabs field_78040_i = simple("tools", "none");                 // TOOLS
    public static final CreativeTabs field_78035_l = simple("materials", "stick");            // MATERIALS

    private final int index;
    private final String label;
    private ItemStack icon = ItemStack.field_190927_a;

    public CreativeTabs(String label) { this(field_78032_a.length, label); }

    public CreativeTabs(int index, String label) {
        if (index >= field_78032_a.length) field_78032_a = Arrays.copyOf(field_78032_a, index + 1);
        this.index = index;
        this.label = label;
        field_78032_a[index] = this;
    }

    private static CreativeTabs simple(String label, final String icon) {
        return new CreativeTabs(label) {
            @Override
            public ItemStack func_78016_d() {
                if ("lava_bucket".equals(icon)) return new ItemStack(Items.field_151129_at);
                if ("stick".equals(icon)) return new ItemStack(Items.field_151055_y);
                if ("redstone".equals(icon)) return new ItemStack(Items.field_151137_ax);
                if ("block".equals(icon)) return new ItemStack(Blocks.field_150347_e);
                return ItemStack.field_190927_a;
            }
        };
    }

    public abstract ItemStack func_78016_d();

    public ItemStack func_151244_d() {
        if (icon.func_190926_b()) icon = func_78016_d();
        return icon;
    }

    public int func_78021_a() { return index; }
    public String func_78013_b() { return label; }
    public String func_78024_c() { return "itemGroup." + label; }

    /** Every registered item's entries for this tab. */
    public void func_78018_a(NonNullList<ItemStack> list) {
        for (Item item : Item.field_150901_e) item.func_150895_a(this, list);
    }

    @Override
    public String toString() { return "CreativeTabs{" + label + "}"; }
}
