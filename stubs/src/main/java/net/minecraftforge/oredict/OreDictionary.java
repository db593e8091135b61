// Stand-in for Forge 1.12.2's net.minecraftforge.oredict.OreDictionary (plain replacement, see README).
package net.minecraftforge.oredict;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import javax.annotation.Nonnull;
import java.util.*;

/**
 * Ore names with numeric ids and their stacks. Filled at class init with the vanilla entries of
 * the stand-in's vanilla items and blocks (ingotIron, ingotGold, gemDiamond, gemEmerald, ...);
 * an unknown name asked of getOres gets a new empty entry.
 */
public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;

    private static final List<String> idToName = new ArrayList<>();
    private static final Map<String, Integer> nameToId = new HashMap<>();
    private static final List<NonNullList<ItemStack>> idToStacks = new ArrayList<>();

    static {
        reset();
    }

    /** Stand-in: forgets every entry and puts the vanilla ones back (Loader re-entry). */
    public static void reset() {
        idToName.clear();
        nameToId.clear();
        idToStacks.clear();
        item("ingotIron", Items.field_151042_j);
        item("ingotGold", Items.field_151043_k);
        item("ingotBrick", Items.field_151118_aC);
        item("ingotBrickNether", Items.field_151130_bT);
        item("nuggetGold", Items.field_151074_bl);
        item("nuggetIron", Items.field_191525_da);
        item("gemDiamond", Items.field_151045_i);
        item("gemEmerald", Items.field_151166_bC);
        item("gemQuartz", Items.field_151128_bU);
        item("gemPrismarine", Items.field_179562_cC);
        item("dustPrismarine", Items.field_179563_cD);
        item("dustRedstone", Items.field_151137_ax);
        item("dustGlowstone", Items.field_151114_aO);
        registerOre("gemLapis", new ItemStack(Items.field_151100_aR, 1, 4));
        item("stickWood", Items.field_151055_y);
        item("string", Items.field_151007_F);
        item("feather", Items.field_151008_G);
        item("gunpowder", Items.field_151016_H);
        item("cropWheat", Items.field_151015_O);
        item("leather", Items.field_151116_aA);
        item("paper", Items.field_151121_aF);
        item("slimeball", Items.field_151123_aH);
        item("egg", Items.field_151110_aK);
        item("bone", Items.field_151103_aS);
        item("enderpearl", Items.field_151079_bi);
        item("netherStar", Items.field_151156_bN);
        String[] dyes = {"Black", "Red", "Green", "Brown", "Blue", "Purple", "Cyan", "LightGray", "Gray", "Pink", "Lime", "Yellow", "LightBlue", "Magenta", "Orange", "White"};
        for (int meta = 0; meta < dyes.length; meta++) {
            ItemStack dye = new ItemStack(Items.field_151100_aR, 1, meta);
            registerOre("dye" + dyes[meta], dye);
            registerOre("dye", dye);
        }
        block("oreGold", Blocks.field_150352_o);
        block("oreIron", Blocks.field_150366_p);
        block("oreCoal", Blocks.field_150365_q);
        block("oreLapis", Blocks.field_150369_x);
        block("oreDiamond", Blocks.field_150482_ag);
        block("oreRedstone", Blocks.field_150450_ax);
        block("oreEmerald", Blocks.field_150412_bA);
        block("oreQuartz", Blocks.field_150449_bY);
        block("blockGold", Blocks.field_150340_R);
        block("blockIron", Blocks.field_150339_S);
        block("blockLapis", Blocks.field_150368_y);
        block("blockDiamond", Blocks.field_150484_ah);
        block("blockEmerald", Blocks.field_150475_bE);
        block("blockRedstone", Blocks.field_150451_bX);
        block("blockCoal", Blocks.field_150402_ci);
        block("blockQuartz", Blocks.field_150371_ca);
        registerOre("logWood", Blocks.field_150364_r);
        registerOre("plankWood", Blocks.field_150344_f);
        registerOre("sand", Blocks.field_150354_m);
        registerOre("sandstone", Blocks.field_150322_A);
        registerOre("blockGlass", Blocks.field_150359_w);
        registerOre("wool", Blocks.field_150325_L);
        block("stone", Blocks.field_150348_b);
        block("cobblestone", Blocks.field_150347_e);
        block("gravel", Blocks.field_150351_n);
        block("dirt", Blocks.field_150346_d);
        block("grass", Blocks.field_150349_c);
        block("netherrack", Blocks.field_150424_aL);
        block("obsidian", Blocks.field_150343_Z);
        block("glowstone", Blocks.field_150426_aN);
        block("endstone", Blocks.field_150377_bs);
        block("workbench", Blocks.field_150462_ai);
        block("chestWood", Blocks.field_150486_ae);
    }

    private static void item(String name, Item item) {
        registerOre(name, new ItemStack(item));
    }

    private static void block(String name, Block block) {
        registerOre(name, new ItemStack(block));
    }

    /** The id of the name, creating an empty entry for an unknown one. */
    public static int getOreID(String name) {
        Integer id = nameToId.get(name);
        if (id == null) {
            id = idToName.size();
            idToName.add(name);
            nameToId.put(name, id);
            idToStacks.add(NonNullList.func_191196_a());
        }
        return id;
    }

    public static String getOreName(int id) {
        return id >= 0 && id < idToName.size() ? idToName.get(id) : "Unknown";
    }

    public static String[] getOreNames() {
        return idToName.toArray(new String[0]);
    }

    public static boolean doesOreNameExist(String name) {
        return nameToId.containsKey(name);
    }

    /** The live list for the name (do not change it; use registerOre). An unknown name gets a new empty entry. */
    public static NonNullList<ItemStack> getOres(String name) {
        // Hands back the backing list itself, so a caller can change the dictionary through it;
        // Forge returns an unmodifiable view of that list.
        return idToStacks.get(getOreID(name));
    }

    /** Like getOres, but an unknown name stays unknown when alwaysCreateEntry is false. */
    public static NonNullList<ItemStack> getOres(String name, boolean alwaysCreateEntry) {
        if (!alwaysCreateEntry && !nameToId.containsKey(name)) return NonNullList.func_191196_a();
        return getOres(name);
    }

    /** Ids of every name with an entry matching the stack (wildcard entries match every meta). */
    public static int[] getOreIDs(@Nonnull ItemStack stack) {
        // An empty stack gives an empty array here, whereas Forge throws an
        // IllegalArgumentException for it.
        if (stack.func_190926_b()) return new int[0];
        List<Integer> ids = new ArrayList<>();
        for (int id = 0; id < idToStacks.size(); id++)
            for (ItemStack entry : idToStacks.get(id))
                if (itemMatches(entry, stack, false)) {
                    ids.add(id);
                    break;
                }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    public static void registerOre(String name, Item item) {
        registerOre(name, new ItemStack(item, 1, WILDCARD_VALUE));
    }

    public static void registerOre(String name, Block block) {
        registerOre(name, new ItemStack(block, 1, WILDCARD_VALUE));
    }

    /** Adds a copy of the stack under the name (empty stacks and duplicates are skipped). */
    public static void registerOre(String name, @Nonnull ItemStack ore) {
        // Unlike Forge, no ore registration event is posted on the event bus, the name "Unknown"
        // is not refused, and an empty stack is dropped without the warning Forge logs.
        if (name == null || name.isEmpty() || ore.func_190926_b()) return;
        NonNullList<ItemStack> list = getOres(name);
        for (ItemStack s : list) if (itemMatches(s, ore, true)) return;
        ItemStack copy = ore.func_77946_l();
        copy.func_190920_e(1);
        list.add(copy);
    }

    /** Same item and metadata; a WILDCARD target metadata matches any unless strict. */
    public static boolean itemMatches(@Nonnull ItemStack target, @Nonnull ItemStack input, boolean strict) {
        if (target.func_190926_b() || input.func_190926_b()) return target.func_190926_b() && input.func_190926_b();
        return target.func_77973_b() == input.func_77973_b()
                && ((target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j());
    }

    public static boolean containsMatch(boolean strict, NonNullList<ItemStack> inputs, @Nonnull ItemStack... targets) {
        for (ItemStack input : inputs)
            for (ItemStack target : targets)
                if (itemMatches(target, input, strict)) return true;
        return false;
    }
}
