/*
 * Runs one set of CraftTweaker script lines through a full client reload for the whole class, then
 * checks what the mod made of them: farm soils, fusion and enchanter recipes, demonic ingot
 * inputs, JEI categories, catalysts and click areas, the ender lily's growth and tooltip, and the
 * registered crafting recipes. The @BeforeClass method fills the shared
 * CraftTweakerAPI.PREINIT_SCRIPTS list, calls the inherited reload and then clears the list. Every
 * test below reads state left by that single reload, so none of them may change it.
 */
package com.dravinix.mteu.integration;

import com.dravinix.extrautils2.api.DemonicIngotAPI;
import com.dravinix.mteu.ModTestBase;
import com.dravinix.mteu.core.integration.crafttweaker.CTCategoryEnderFarm;
import com.dravinix.mteu.core.integration.crafttweaker.CTCategoryFusionFactory;
import com.dravinix.mteu.core.integration.crafttweaker.CTCategoryRedstoneFarm;
import com.dravinix.mteu.core.integration.crafttweaker.eu2api.CTCategoryDemonicIngot;
import com.dravinix.mteu.core.integration.crafttweaker.eu2api.CTCategoryEnchanter;
import com.dravinix.mteu.core.integration.jei.category.CategoryFusionFactory;
import com.dravinix.mteu.gui.GuiFusionFactory;
import com.dravinix.mteu.recipes.fabricator.RecipeFabricatorHandler;
import com.dravinix.mteu.recipes.fusion_factory.RecipeFusionFactory;
import com.dravinix.mteu.recipes.fusion_factory.RecipeFusionFactoryHandler;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.TileEnderFarm;
import com.dravinix.mteu.tile.TileRedstoneFarm;
import com.rwtema.extrautils2.api.machine.XUMachineEnchanter;
import com.rwtema.extrautils2.backend.entries.XU2Entries;
import com.rwtema.extrautils2.blocks.BlockXUPlant;
import com.rwtema.extrautils2.structure.PatternRecipe;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.minecraft.CraftTweakerMC;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.JeiRunner;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class IntegrationTest extends ModTestBase {

    /**
     * Wraps a vanilla stack as a CraftTweaker IItemStack, the type the CT category methods take.
     */
    private static IItemStack ct(ItemStack stack) {
        return CraftTweakerMC.getIItemStack(stack);
    }

    /** A modpack's script lines (and a mod's plate in the ore dictionary), run at preInit; the mod applies them at postInit. */
    @BeforeClass
    public static void scripts() {
        // The lambdas only run inside reload, so every line must be added before reload is called.
        List<Runnable> s = CraftTweakerAPI.PREINIT_SCRIPTS;
        // This ore entry is what gives the plate fabricator the recipe from a diamond that the JEI
        // test looks for.
        s.add(() -> OreDictionary.registerOre("plateDiamond", new ItemStack(Items.field_151121_aF)));
        s.add(() -> CTCategoryEnderFarm.addSoil(ct(new ItemStack(Blocks.field_150346_d)), 0.5));
        s.add(() -> CTCategoryRedstoneFarm.removeSoil(ct(new ItemStack(Blocks.field_150450_ax))));
        // The ore-dict ingredient's amount of 2 is what getValidStacks(1) reports in the test
        // below, and the recipe is then found by the last stack alone.
        s.add(() -> CTCategoryFusionFactory.addRecipe(ct(new ItemStack(Items.field_151045_i)), CraftTweakerMC.getOreDict("ingotGold").amount(2),
                100, 10, 50, ct(new ItemStack(Items.field_151166_bC))));
        // This line must fail: the test expects exactly one [ERROR] log line, naming eu2enchanter,
        // and only the next line's recipe in RECIPES.
        s.add(() -> CTCategoryEnchanter.addRecipe(ct(new ItemStack(Items.field_151044_h)), ct(new ItemStack(Items.field_151137_ax)), ct(new ItemStack(Items.field_151072_bj)), 1000));
        // Input count 2, ore amount 3 and energy 500 come back as the recipe's inputAmount,
        // lapisAmount and energy.
        s.add(() -> CTCategoryEnchanter.addRecipe(ct(new ItemStack(Items.field_151044_h, 2)), CraftTweakerMC.getOreDict("gemLapis").amount(3), ct(new ItemStack(Items.field_151065_br)), 500));
        s.add(() -> CTCategoryDemonicIngot.addRecipe(ct(new ItemStack(Items.field_151074_bl))));
        try {
            reload(Side.CLIENT);
        } finally {
            // Cleared in finally because the list is static; a failed reload would otherwise leave
            // these lines to run again at any later reload, such as the one in DemonicForgeryTest.
            s.clear();
        }
    }

    @Test
    public void scriptLinesApplyAtPostInitPastABadOne() {
        // A delta of 0 means the efficiency must equal the scripted 0.5 exactly.
        assertEquals(0.5, TileEnderFarm.SoilType.getSoilType(new ItemStack(Blocks.field_150346_d)).efficiency, 0);
        assertNull(TileRedstoneFarm.SoilType.getSoilType(new ItemStack(Blocks.field_150450_ax)));
        RecipeFusionFactory fusion = RecipeFusionFactoryHandler.findRecipe(new ItemStack(Items.field_151166_bC));
        // NULL is the handler's no-match result, so assertNotSame proves the scripted recipe was
        // found.
        assertNotSame(RecipeFusionFactory.NULL, fusion);
        assertEquals(2, fusion.getValidStacks(1).asList().get(0).func_190916_E());
        assertTrue(DemonicIngotAPI.isDemonicIngotGold(Items.field_151074_bl));
        // the ore-dict enchanter recipe applied, its amounts from the pattern and the IngredientStack; the bad one only logged
        assertEquals(1, XUMachineEnchanter.RECIPES.size());
        XUMachineEnchanter.Recipe enchant = XUMachineEnchanter.RECIPES.get(0);
        assertEquals(Arrays.asList(2, 3, 500, "gemLapis"), Arrays.asList(enchant.inputAmount, enchant.lapisAmount, enchant.energy, enchant.lapisOreName));
        // LOG_LINES holds what CraftTweakerAPI logged during the reload; one error line in total
        // means every other script line applied.
        long errors = CraftTweakerAPI.LOG_LINES.stream().filter(l -> l.startsWith("[ERROR]")).count();
        assertEquals(1, errors);
        assertTrue(CraftTweakerAPI.LOG_LINES.stream().anyMatch(l -> l.startsWith("[ERROR]") && l.contains("eu2enchanter")));
    }

    @Test
    public void jeiListsTheCategoriesWithRecipesCatalystsAndClickAreas() {
        JeiRunner jei = JeiRunner.run();
        Map<String, Integer> counts = new LinkedHashMap<>();
        // Stripping the mod prefix gives short keys; Map equality ignores order, so only the key
        // set and the counts must match.
        for (String uid : jei.getCategories().keySet()) counts.put(uid.replace("mteu:jei_category_", ""), jei.getWrappers(uid).size());
        // end stone and the scripted dirt; the only orchid soil removed; gold ingot and the scripted nugget; all fabricator recipes
        Map<String, Integer> expected = new LinkedHashMap<>();
        expected.put("farm_ender_lily", 2);
        expected.put("farm_redstone_orchid", 0);
        expected.put("demonic_ingot", 2);
        // The fabricator counts come from the handler's own lists, so the test follows whatever
        // fabricator recipes are registered.
        expected.put("gear_fabricator", RecipeFabricatorHandler.EnumFabricatorType.GEAR.RECIPES.size());
        expected.put("plate_fabricator", RecipeFabricatorHandler.EnumFabricatorType.PLATE.RECIPES.size());
        expected.put("fusion_factory", 1);
        assertEquals(expected, counts);
        assertTrue(jei.getUnhandled().isEmpty());
        // the plate whose output the ore dictionary names
        assertTrue(jei.getIngredients("mteu:jei_category_plate_fabricator").stream().anyMatch(r -> r.toString().equals("in: [1x minecraft:diamond] -> out: [1x minecraft:paper]")));
        // Compares the items rather than the stacks, so the catalyst's count and metadata don't
        // matter.
        assertEquals(new ItemStack(RegistrarHolder.fusionFactory).func_77973_b(), ((ItemStack) jei.getCatalysts(CategoryFusionFactory.UID).get(0)).func_77973_b());
        assertEquals(GuiFusionFactory.class, jei.getClickAreas().get(0).guiClass);
        // Each listed category must have exactly one catalyst; uid is the failure message, so a
        // failing assertion names the category.
        for (String uid : new String[] {"rustic.crushing_tub", "rustic.evaporating", "inworldcrafting.burn_item", "inworldcrafting.fluid_to_fluid", "inworldcrafting.itemtransform"})
            assertEquals(uid, 1, jei.getCatalysts(uid).size());
        // the solar-mill preview, registered from ClientProxy.postInit
        assertEquals(1, PatternRecipe.recipes.size());
        // key maps pattern characters to block states; the 'g' entry must be the mod's solar
        // generator block.
        assertEquals(RegistrarHolder.solarGenerator, ((net.minecraft.block.state.IBlockState) PatternRecipe.recipes.get(0).key.get('g')).func_177230_c());
    }

    @Test
    public void enderLilyNoLongerGrowsAndSaysSo() {
        BlockPos pos = new BlockPos(0, 64, 0);
        place(XU2Entries.blockEnderLilly.get(), pos);
        // Twenty ticks with the lily placed must leave its GROWTH property at 0.
        tick(20);
        assertEquals(0, (int) world.func_180495_p(pos).func_177229_b(BlockXUPlant.GROWTH));
        List<String> tooltip = XU2Entries.blockEnderLilly.get().func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL);
        // subList(1, ...) skips the first tooltip line, so the rest must be exactly these two
        // translated lines, in this order.
        assertEquals(Arrays.asList(I18n.func_135052_a("extrautils.item.enderLily.tooltip.disabled"), I18n.func_135052_a("extrautils.item.enderLily.tooltip.farm")),
                tooltip.subList(1, tooltip.size()));
    }

    @Test
    public void solarChargerRecipeCrafts() {
        // Counts the recipes registered under the mteu namespace; a recipe added or removed breaks
        // the 10.
        long ours = ForgeRegistries.RECIPES.getValuesCollection().stream().filter(r -> "mteu".equals(r.getRegistryName().func_110624_b())).count();
        assertEquals(10, ours);
        IRecipe recipe = ForgeRegistries.RECIPES.getValue(new ResourceLocation("mteu", "recipe_solar_charger"));
        ItemStack gear = XU2Entries.itemIngredients.newStack(1, 1), firedStone = XU2Entries.decorativeSolid.newStack(1, 3);
        // A null container is enough here, since the grid is only passed to the recipe.
        InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
        ItemStack[] cells = {gear, XU2Entries.simpleDecorative.newStack(1, 1), gear, firedStone, XU2Entries.decorativeSolid.newStack(1, 7), firedStone};
        // Slots 0 to 5 are the top two rows of the 3 by 3 grid; the bottom row stays empty.
        for (int i = 0; i < cells.length; i++) grid.func_70299_a(i, cells[i]);
        assertTrue(recipe.func_77569_a(grid, world));
        assertEquals(Item.func_150898_a(RegistrarHolder.charger), recipe.func_77572_b(grid).func_77973_b());
        // Slot 3 now holds the same stack as slot 4, which breaks the pattern, so the same recipe
        // must reject the grid.
        grid.func_70299_a(3, XU2Entries.decorativeSolid.newStack(1, 7));
        assertFalse(recipe.func_77569_a(grid, world));
    }
}
