/*
 * Starts the mod on the client side with its config under run/config, then reports on it and runs
 * it. Three script actions are queued on CraftTweakerAPI.PREINIT_SCRIPTS before Loader.load,
 * because the loader runs them during preInit and the mod applies them at postInit; if queued
 * later they would never run. After loading, main prints the block, item and tile entity ids in
 * the mod's namespace, the GUI handler, whether each config file exists, the applied script lines
 * and the JEI description. Last, it builds a small world, powers a volcanic compressor from two
 * Mk2 lava generators, ticks 400 times and prints the grid and the compressor's output.
 */
package example;

import com.dravinix.mteu.MoreThanExtraUtils;
import com.dravinix.mteu.Reference;

import com.dravinix.mteu.block.generator.BlockPassiveGeneratorMk2;
import com.dravinix.mteu.core.integration.crafttweaker.CTCategoryEnderFarm;
import com.dravinix.mteu.core.integration.crafttweaker.CTCategoryFusionFactory;
import com.dravinix.mteu.core.integration.crafttweaker.eu2api.CTCategoryDemonicIngot;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.mojang.authlib.GameProfile;
import com.rwtema.extrautils2.power.Freq;
import com.rwtema.extrautils2.power.PowerManager;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.api.minecraft.CraftTweakerMC;

import java.io.File;
import java.util.UUID;

import mezz.jei.JeiRunner;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/**
 * The start: does Forge's part and no more. Loads the mod through the stand-in loader on the client
 * side (config under run/config), prints what it registered, then uses a machine as a player would.
 */
public class Start {

    public static void main(String[] args) {
        File configDir = new File("run/config");
        // Creates run/config and its parents if absent. The boolean result is ignored, so an
        // existing folder is reused along with whatever config files it already holds.
        configDir.mkdirs();
        // Script lines of a modpack (the Java calls CraftTweaker makes for them), run by the
        // crafttweaker stand-in's preInit and applied by the mod at postInit.
        CraftTweakerAPI.PREINIT_SCRIPTS.add(() -> CTCategoryEnderFarm.addSoil(CraftTweakerMC.getIItemStack(new ItemStack(Blocks.field_150346_d)), 0.5));
        // The ingot input is an ore-dictionary entry with amount 2 rather than a single item
        // stack.
        CraftTweakerAPI.PREINIT_SCRIPTS.add(() -> CTCategoryFusionFactory.addRecipe(CraftTweakerMC.getIItemStack(new ItemStack(Items.field_151045_i)),
                CraftTweakerMC.getOreDict("ingotGold").amount(2), 100, 10, 50, CraftTweakerMC.getIItemStack(new ItemStack(Items.field_151166_bC))));
        CraftTweakerAPI.PREINIT_SCRIPTS.add(() -> CTCategoryDemonicIngot.addRecipe(CraftTweakerMC.getIItemStack(new ItemStack(Items.field_151074_bl))));
        // Runs the queued scripts at preInit, so it must come after the three add calls; the mod
        // writes its config files under configDir during this call.
        Loader.load(MoreThanExtraUtils.class, Side.CLIENT, configDir);

        System.out.println("== Blocks under " + Reference.MOD_ID);
        // Walks each registry's keys and prints only ids whose func_110624_b equals
        // Reference.MOD_ID, so entries of other mods such as extrautils2 are left out.
        for (ResourceLocation id : Block.field_149771_c.func_148742_b())
            if (Reference.MOD_ID.equals(id.func_110624_b())) System.out.println("  " + id);
        System.out.println("== Items under " + Reference.MOD_ID);
        for (ResourceLocation id : Item.field_150901_e.func_148742_b())
            if (Reference.MOD_ID.equals(id.func_110624_b())) System.out.println("  " + id);
        System.out.println("== Tile entities under " + Reference.MOD_ID);
        for (ResourceLocation id : TileEntity.field_190562_f.func_148742_b())
            if (Reference.MOD_ID.equals(id.func_110624_b())) System.out.println("  " + id);
        System.out.println("== GUI handler: " + NetworkRegistry.INSTANCE.getGuiHandler(Reference.MOD_ID));
        System.out.println("== Config files");
        // These are the same three files StartTest requires; a missing one is only reported here,
        // not treated as a failure.
        for (String name : new String[] {"mteu.cfg", "mteu/resource_generators.json", "mteu/solar_mills.json"})
            System.out.println("  " + new File(configDir, name) + (new File(configDir, name).exists() ? " (written)" : " (missing)"));
        System.out.println("== CraftTweaker actions applied");
        for (String line : CraftTweakerAPI.LOG_LINES) System.out.println("  " + line);
        System.out.print("== " + JeiRunner.run().describe());

        // A player places two Mk2 lava generators beside lava (32 GP each on the player's
        // frequency) and a volcanic compressor (50 GP), gives the compressor RF and waits.
        World world = new World(false);
        EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "Steve"));
        // x takes the values 0 and 2, so the two generators sit on either side of the compressor
        // at x = 1, each with its own lava directly beside it at z = -1.
        for (int x = 0; x <= 2; x += 2) {
            world.func_175656_a(new BlockPos(x, 64, -1), Blocks.field_150353_l.func_176223_P());
            world.placeBlock(player, new BlockPos(x, 64, 0), BlockPassiveGeneratorMk2.EnumGeneratorType.LAVA.newStack());
        }
        BlockPos pos = new BlockPos(1, 64, 0);
        // The same player places this block, so the compressor joins the player's base frequency
        // along with both generators.
        world.placeBlock(player, pos, new ItemStack(RegistrarHolder.cobbleGenerator));
        TileEntity compressor = world.func_175625_s(pos);
        // Offers 100000 RF through the top face with simulate false. The return value is ignored,
        // so any part the storage does not accept is simply dropped.
        compressor.getCapability(CapabilityEnergy.ENERGY, EnumFacing.UP).receiveEnergy(100000, false);
        // Two generators make 64 GP against the 50 the compressor draws, which is enough for the
        // grid to be powered while these 400 ticks run.
        for (int i = 0; i < 400; i++) world.tick();
        PowerManager.PowerFreq freq = PowerManager.instance.getPowerFreq(Freq.getBasePlayerFreq(player));
        System.out.println("== Volcanic compressor after 400 ticks (grid: " + freq.getGeneration() + " GP made, "
                + freq.getDrain() + " GP drawn, powered " + freq.isPowered() + ")");
        IItemHandler out = compressor.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.DOWN);
        // Reads the handler exposed on the bottom face and prints only non-empty slots, each with
        // its count, item registry name and metadata.
        for (int slot = 0; slot < out.getSlots(); slot++)
            if (!out.getStackInSlot(slot).func_190926_b())
                System.out.println("  " + out.getStackInSlot(slot).func_190916_E() + " x " + out.getStackInSlot(slot).func_77973_b().getRegistryName()
                        + " meta " + out.getStackInSlot(slot).func_77960_j());
        // Shows what remains of the 100000 RF offer after 400 ticks of work.
        System.out.println("  RF left: " + compressor.getCapability(CapabilityEnergy.ENERGY, EnumFacing.UP).getEnergyStored());
    }
}
