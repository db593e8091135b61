// Stand-in for Minecraft 1.12.2's net.minecraft.init.Items (plain replacement, see README).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;

/**
 * The vanilla items the mod, its recipes and the ore dictionary name, registered as "minecraft:<name>"
 * at class init, together with an ItemBlock for every block of Blocks that has one.
 */
public class Items {
    /**
     * Every item here is a plain Item with at most a stack size or subtype flag set. Vanilla uses
     * subclasses such as ItemAir, ItemCoal, ItemBucket or ItemEnderPearl, so none of their use
     * behavior exists here.
     */
    public static final Item field_190931_a = reg("air", "air", new Item());
    public static final Item field_151044_h = reg("coal", "coal", new Item().func_77627_a(true));
    public static final Item field_151045_i = reg("diamond", "diamond", new Item());
    public static final Item field_151042_j = reg("iron_ingot", "ingotIron", new Item());
    public static final Item field_151043_k = reg("gold_ingot", "ingotGold", new Item());
    public static final Item field_151055_y = reg("stick", "stick", new Item());
    public static final Item field_151007_F = reg("string", "string", new Item());
    public static final Item field_151008_G = reg("feather", "feather", new Item());
    public static final Item field_151016_H = reg("gunpowder", "sulphur", new Item());
    public static final Item field_151015_O = reg("wheat", "wheat", new Item());
    public static final Item field_151145_ak = reg("flint", "flint", new Item());
    public static final Item field_151133_ar = reg("bucket", "bucket", new Item().func_77625_d(16));
    public static final Item field_151131_as = reg("water_bucket", "bucketWater", new Item().func_77625_d(1));
    public static final Item field_151129_at = reg("lava_bucket", "bucketLava", new Item().func_77625_d(1));
    public static final Item field_151137_ax = reg("redstone", "redstone", new Item());
    public static final Item field_151116_aA = reg("leather", "leather", new Item());
    public static final Item field_151118_aC = reg("brick", "brick", new Item());
    public static final Item field_151119_aD = reg("clay_ball", "clay", new Item());
    public static final Item field_151121_aF = reg("paper", "paper", new Item());
    public static final Item field_151122_aG = reg("book", "book", new Item());
    public static final Item field_151123_aH = reg("slime_ball", "slimeball", new Item());
    public static final Item field_151110_aK = reg("egg", "egg", new Item().func_77625_d(16));
    public static final Item field_151114_aO = reg("glowstone_dust", "yellowDust", new Item());
    public static final Item field_151100_aR = reg("dye", "dyePowder", new Item().func_77627_a(true));
    public static final Item field_151103_aS = reg("bone", "bone", new Item());
    public static final Item field_151079_bi = reg("ender_pearl", "enderPearl", new Item().func_77625_d(16));
    public static final Item field_151072_bj = reg("blaze_rod", "blazeRod", new Item());
    public static final Item field_151074_bl = reg("gold_nugget", "goldNugget", new Item());
    public static final Item field_151065_br = reg("blaze_powder", "blazePowder", new Item());
    public static final Item field_151061_bv = reg("ender_eye", "eyeOfEnder", new Item());
    public static final Item field_151166_bC = reg("emerald", "emerald", new Item());
    public static final Item field_151156_bN = reg("nether_star", "netherStar", new Item());
    public static final Item field_151130_bT = reg("netherbrick", "netherbrick", new Item());
    public static final Item field_151128_bU = reg("quartz", "netherquartz", new Item());
    public static final Item field_179562_cC = reg("prismarine_shard", "prismarineShard", new Item());
    public static final Item field_179563_cD = reg("prismarine_crystals", "prismarineCrystals", new Item());
    public static final Item field_191525_da = reg("iron_nugget", "ironNugget", new Item());

    static {
        Item.BLOCK_TO_ITEM.put(Blocks.field_150350_a, field_190931_a);
        for (Block b : Blocks.WITH_ITEM) {
            // Every block item is a plain ItemBlock. Vanilla uses subclasses such as ItemCloth for
            // wool or ItemMultiTexture for blocks with variants.
            ItemBlock ib = new ItemBlock(b);
            ib.setRegistryName(b.getRegistryName());
            Item.field_150901_e.func_82595_a(b.getRegistryName(), ib);
            Item.BLOCK_TO_ITEM.put(b, ib);
        }
    }

    private static Item reg(String name, String unlocalized, Item item) {
        item.setRegistryName(new ResourceLocation("minecraft", name));
        item.func_77655_b(unlocalized);
        Item.field_150901_e.func_82595_a(item.getRegistryName(), item);
        return item;
    }
}
