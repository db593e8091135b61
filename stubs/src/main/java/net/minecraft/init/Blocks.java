// Stand-in for Minecraft 1.12.2's net.minecraft.init.Blocks (plain replacement, see README).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import java.util.ArrayList;
import java.util.List;

/** The vanilla blocks the mod and the stand-ins name, registered as "minecraft:<name>" at class init. */
public class Blocks {
    /** Blocks that get an ItemBlock of the same name (Items registers them). */
    static final List<Block> WITH_ITEM = new ArrayList<>();
    /**
     * Air gets no ItemBlock here, and Items maps it to its plain air item; vanilla registers an
     * ItemAir for it.
     */
    public static final Block field_150350_a = reg("air", "air", new BlockAir(), false);
    /**
     * Each block here is a plain Block that carries only a material. In vanilla most are
     * subclasses, such as BlockStone, BlockFalling for sand and gravel, or BlockChest, each with
     * its own behavior.
     */
    public static final Block field_150348_b = reg("stone", "stone", new Block(Material.field_151576_e), true);
    public static final Block field_150349_c = reg("grass", "grass", new Block(Material.field_151577_b), true);
    public static final Block field_150346_d = reg("dirt", "dirt", new Block(Material.field_151578_c), true);
    public static final Block field_150347_e = reg("cobblestone", "stonebrick", new Block(Material.field_151576_e), true);
    public static final Block field_150344_f = reg("planks", "wood", new Block(Material.field_151575_d), true);
    public static final Block field_150357_h = reg("bedrock", "bedrock", new Block(Material.field_151576_e), true);
    /**
     * Still and flowing liquids share the one BlockLiquid class here. Vanilla uses
     * BlockDynamicLiquid for the flowing ones and BlockStaticLiquid for the still ones.
     */
    public static final Block field_150358_i = reg("flowing_water", "water", new BlockLiquid(Material.field_151586_h), false);
    public static final Block field_150355_j = reg("water", "water", new BlockLiquid(Material.field_151586_h), false);
    public static final Block field_150356_k = reg("flowing_lava", "lava", new BlockLiquid(Material.field_151587_i), false);
    public static final Block field_150353_l = reg("lava", "lava", new BlockLiquid(Material.field_151587_i), false);
    public static final Block field_150354_m = reg("sand", "sand", new Block(Material.field_151595_p), true);
    public static final Block field_150351_n = reg("gravel", "gravel", new Block(Material.field_151595_p), true);
    public static final Block field_150352_o = reg("gold_ore", "oreGold", new Block(Material.field_151576_e), true);
    public static final Block field_150366_p = reg("iron_ore", "oreIron", new Block(Material.field_151576_e), true);
    public static final Block field_150365_q = reg("coal_ore", "oreCoal", new Block(Material.field_151576_e), true);
    public static final Block field_150364_r = reg("log", "log", new Block(Material.field_151575_d), true);
    public static final Block field_150359_w = reg("glass", "glass", new Block(Material.field_151592_s), true);
    public static final Block field_150369_x = reg("lapis_ore", "oreLapis", new Block(Material.field_151576_e), true);
    public static final Block field_150368_y = reg("lapis_block", "blockLapis", new Block(Material.field_151573_f), true);
    public static final Block field_150322_A = reg("sandstone", "sandStone", new Block(Material.field_151576_e), true);
    public static final Block field_150325_L = reg("wool", "cloth", new Block(Material.field_151580_n), true);
    public static final Block field_150340_R = reg("gold_block", "blockGold", new Block(Material.field_151573_f), true);
    public static final Block field_150339_S = reg("iron_block", "blockIron", new Block(Material.field_151573_f), true);
    public static final Block field_150336_V = reg("brick_block", "brick", new Block(Material.field_151576_e), true);
    public static final Block field_150343_Z = reg("obsidian", "obsidian", new Block(Material.field_151576_e), true);
    public static final Block field_150480_ab = reg("fire", "fire", new NonSolid(Material.field_151581_o), false);
    public static final Block field_150486_ae = reg("chest", "chest", new Block(Material.field_151575_d), true);
    public static final Block field_150482_ag = reg("diamond_ore", "oreDiamond", new Block(Material.field_151576_e), true);
    public static final Block field_150484_ah = reg("diamond_block", "blockDiamond", new Block(Material.field_151573_f), true);
    public static final Block field_150462_ai = reg("crafting_table", "workbench", new Block(Material.field_151575_d), true);
    public static final Block field_150460_al = reg("furnace", "furnace", new Block(Material.field_151576_e), true);
    public static final Block field_150450_ax = reg("redstone_ore", "oreRedstone", new Block(Material.field_151576_e), true);
    public static final Block field_150435_aG = reg("clay", "clay", new Block(Material.field_151578_c), true);
    public static final Block field_150424_aL = reg("netherrack", "hellrock", new Block(Material.field_151576_e), true);
    public static final Block field_150425_aM = reg("soul_sand", "hellsand", new Block(Material.field_151595_p), true);
    public static final Block field_150426_aN = reg("glowstone", "lightgem", new Block(Material.field_151592_s), true);
    public static final Block field_150417_aV = reg("stonebrick", "stonebricksmooth", new Block(Material.field_151576_e), true);
    public static final Block field_150385_bj = reg("nether_brick", "netherBrick", new Block(Material.field_151576_e), true);
    public static final Block field_150377_bs = reg("end_stone", "whiteStone", new Block(Material.field_151576_e), true);
    public static final Block field_150380_bt = reg("dragon_egg", "dragonEgg", new Block(Material.field_151566_D), true);
    public static final Block field_150412_bA = reg("emerald_ore", "oreEmerald", new Block(Material.field_151576_e), true);
    public static final Block field_150475_bE = reg("emerald_block", "blockEmerald", new Block(Material.field_151573_f), true);
    public static final Block field_150451_bX = reg("redstone_block", "blockRedstone", new Block(Material.field_151573_f), true);
    public static final Block field_150449_bY = reg("quartz_ore", "netherquartz", new Block(Material.field_151576_e), true);
    public static final Block field_150438_bZ = reg("hopper", "hopper", new Block(Material.field_151573_f), true);
    public static final Block field_150371_ca = reg("quartz_block", "quartzBlock", new Block(Material.field_151576_e), true);
    public static final Block field_150402_ci = reg("coal_block", "blockCoal", new Block(Material.field_151576_e), true);

    /**
     * Blocks are built and registered directly at class init. Vanilla instead looks these fields
     * up from the block registry after bootstrap.
     */
    private static <T extends Block> T reg(String name, String unlocalized, T block, boolean withItem) {
        block.setRegistryName(new ResourceLocation("minecraft", name));
        block.func_149663_c(unlocalized);
        Block.field_149771_c.func_82595_a(block.getRegistryName(), block);
        if (withItem) WITH_ITEM.add(block);
        return block;
    }

    /** Fire: not a full cube, drops nothing. */
    private static final class NonSolid extends Block {
        /**
         * Stands in for vanilla BlockFire but overrides only opacity, full-cube, face shape and
         * drops, so it has none of fire's spreading or burning out.
         */
        NonSolid(Material m) { super(m); }

        @Override public boolean func_149662_c(IBlockState state) { return false; }
        @Override public boolean func_149686_d(IBlockState state) { return false; }
        @Override public BlockFaceShape func_193383_a(IBlockAccess w, IBlockState s, BlockPos p, EnumFacing f) { return BlockFaceShape.UNDEFINED; }
        @Override public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {}
    }
}
