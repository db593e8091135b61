package com.dravinix.mteu;

import com.dravinix.mteu.block.generator.BlockPassiveGeneratorMk2;
import com.mojang.authlib.GameProfile;
import com.rwtema.extrautils2.power.Freq;
import com.rwtema.extrautils2.power.PowerManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.After;
import org.junit.Before;

/**
 * Loads the mod through the stand-in loader (once per side and JVM, as Forge would) and gives each
 * test a fresh world and a player of its own, so each test has its own GP frequency.
 */
public abstract class ModTestBase {
    private static Side loadedSide;
    protected static File configDir;

    protected World world;
    protected EntityPlayerMP player;

    /** Loads the mod on the given side with a new config folder, unless it is loaded so already. */
    public static void load(Side side) {
        if (side == loadedSide) return;
        reload(side);
    }

    /** Loads the mod again, with a new config folder and the given mods absent. */
    public static void reload(Side side, String... absentMods) {
        try {
            configDir = Files.createTempDirectory("mteu-config").toFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Loader.load(MoreThanExtraUtils.class, side, configDir, absentMods);
        loadedSide = absentMods.length == 0 ? side : null;
    }

    @Before
    public void setUpWorld() {
        load(Side.CLIENT);
        world = new World(false);
        player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "tester"));
    }

    @After
    public void unloadWorld() {
        world.unload();
    }

    /** Places the block (with the item's metadata) as the player would, and returns its tile. */
    @SuppressWarnings("unchecked")
    protected <T extends TileEntity> T place(ItemStack stack, BlockPos pos) {
        world.placeBlock(player, pos, stack);
        return (T) world.func_175625_s(pos);
    }

    protected <T extends TileEntity> T place(Block block, BlockPos pos) {
        return place(new ItemStack(block), pos);
    }

    /** A Mk2 lava generator of the player's with a lava source north of it: 32 GP on the player's frequency. */
    protected void powerGrid(BlockPos generatorPos) {
        world.func_175656_a(generatorPos.func_177972_a(EnumFacing.NORTH), Blocks.field_150353_l.func_176223_P());
        place(BlockPassiveGeneratorMk2.EnumGeneratorType.LAVA.newStack(), generatorPos);
    }

    protected PowerManager.PowerFreq grid() {
        return PowerManager.instance.getPowerFreq(Freq.getBasePlayerFreq(player));
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }
}
