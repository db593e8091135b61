/*
 * Builds the fabricator's gear and plate recipe tables at mod initialization and answers lookups
 * against them. Two annotated init methods each build an array of recipes, then drop null entries
 * and add the rest to the set held by the matching EnumFabricatorType constant. Each recipe comes
 * from an ore-dictionary input prototype, two numbers and one or more candidate output stacks.
 * Outputs come from three sources: items injected into ItemHolder's fields with a fixed metadata,
 * registry lookups by name through byId, and the first ore-dictionary entry through byOredict; the
 * last two give null when nothing is registered. The enum sets are shared static state, so
 * hasRecipeFor and findRecipe see recipes only after the init methods have run.
 */
package com.dravinix.mteu.recipes.fabricator;

import com.dravinix.mteu.helper.StackPrototype;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;

import ru.nikitavov.starngelib.api.annotation.Init;

@SuppressWarnings("unused")
public class RecipeFabricatorHandler {

    /**
     * Registers gear recipes, each consuming four items of one ore-dictionary name. The number
     * pairs follow the groups: 200/80 for iron, gold, diamond and emerald, 300/100 for the thermal
     * base metals and the dictionary-output group, 500/200 for the thermal alloys and 800/400 for
     * the tfctech-only group. For example, the copper entry takes 4 ingotCopper with 300 and 100
     * and offers THERMAL_MATERIAL meta 256 plus the tfctech copper gear when that item is
     * registered.
     */
    @Init(stage = Init.Stage.INIT, modId = "mteu", beforeEvent = true)
    public static void initGears() {
        // Entries using byId or byOredict may pass a null output when the named item or ore entry
        // is absent, and what makeRecipe does with that is left to it. Any null that makeRecipe
        // returns is removed by the filter before add, so it never reaches the set. Editing this
        // array changes only the GEAR set.
        Arrays.stream(new RecipeFabricator[]{

                //thermal
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotIron"), 200, 80, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 24), byId("tfctech:metal/wrought_iron_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotGold"), 200, 80, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 25), byId("tfctech:metal/gold_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "gemDiamond"), 200, 80, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 26)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "gemEmerald"), 200, 80, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 27)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotCopper"), 300, 100, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 256), byId("tfctech:metal/copper_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotTin"), 300, 100, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 257), byId("tfctech:metal/tin_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotSilver"), 300, 100, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 258), byId("tfctech:metal/silver_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotLead"), 300, 100, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 259), byId("tfctech:metal/lead_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotAluminum"), 300, 100, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 260), byId("tfctech:metal/aluminium_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotNickel"), 300, 100, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 261), byId("tfctech:metal/nickel_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotPlatinum"), 300, 100, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 262), byId("tfctech:metal/platinum_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotIridium"), 300, 100, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 263)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotMithril"), 300, 100, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 264), byId("tfctech:metal/mithril_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotSteel"), 500, 200, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 288), byId("tfctech:metal/steel_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotElectrum"), 500, 200, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 289), byId("tfctech:metal/electrum_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotInvar"), 500, 200, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 290), byId("tfctech:metal/invar_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotBronze"), 500, 200, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 291), byId("tfctech:metal/bronze_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotConstantan"), 500, 200, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 292), byId("tfctech:metal/constantan_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotSignalum"), 500, 200, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 293)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotLumium"), 500, 200, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 294)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotEnderium"), 500, 200, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 295)),

                // TFC Ridden
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotRoseGold"), 800, 400, byId("tfctech:metal/rose_gold_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotZinc"), 800, 400, byId("tfctech:metal/zinc_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotSterlingSilver"), 800, 400, byId("tfctech:metal/sterling_silver_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotPigIron"), 800, 400, byId("tfctech:metal/pig_iron_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotBlackSteel"), 800, 400, byId("tfctech:metal/black_steel_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotBlueSteel"), 800, 400, byId("tfctech:metal/blue_steel_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotRedSteel"), 800, 400, byId("tfctech:metal/red_steel_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotAntimony"), 800, 400, byId("tfctech:metal/antimony_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotBismuth"), 800, 400, byId("tfctech:metal/bismuth_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotBismuthBronze"), 800, 400, byId("tfctech:metal/bismuth_bronze_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotBlackBronze"), 800, 400, byId("tfctech:metal/black_bronze_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotBrass"), 800, 400, byId("tfctech:metal/brass_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotNickelSilver"), 800, 400, byId("tfctech:metal/nickel_silver_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotRedAlloy"), 800, 400, byId("tfctech:metal/red_alloy_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotAluminiumBrass"), 800, 400, byId("tfctech:metal/aluminium_brass_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotArdite"), 800, 400, byId("tfctech:metal/ardite_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotCobalt"), 800, 400, byId("tfctech:metal/cobalt_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotManyullyn"), 800, 400, byId("tfctech:metal/manyullyn_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotOsmium"), 800, 400, byId("tfctech:metal/osmium_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotTitanium"), 800, 400, byId("tfctech:metal/titanium_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotTungsten"), 800, 400, byId("tfctech:metal/tungsten_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotTungstenSteel"), 800, 400, byId("tfctech:metal/tungsten_steel_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotLithium"), 800, 400, byId("tfctech:metal/lithium_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotMagnesium"), 800, 400, byId("tfctech:metal/magnesium_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotManganese"), 800, 400, byId("tfctech:metal/manganese_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotBoron"), 800, 400, byId("tfctech:metal/boron_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotMagnesiumDiboride"), 800, 400, byId("tfctech:metal/magnesium_diboride_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotThorium"), 800, 400, byId("tfctech:metal/thorium_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotUranium"), 800, 400, byId("tfctech:metal/uranium_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotHslaSteel"), 800, 400, byId("tfctech:metal/hsla_steel_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotFerroboron"), 800, 400, byId("tfctech:metal/ferroboron_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotBeryllium"), 800, 400, byId("tfctech:metal/beryllium_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotBerylliumCopper"), 800, 400, byId("tfctech:metal/beryllium_copper_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotZirconium"), 800, 400, byId("tfctech:metal/zirconium_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotZircaloy"), 800, 400, byId("tfctech:metal/zircaloy_gear", 1, 0)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotTough"), 800, 400, byId("tfctech:metal/tough_gear", 1, 0)),

                // outputs looked up in the ore dictionary
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotElectricManyullyn"), 300, 100, byOredict("gearElectricManyullyn", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotFlowerSteel"), 300, 100, byOredict("gearFlowerSteel", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotCinfluixSteel"), 300, 100, byOredict("gearCinfluixSteel", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotLivingSteel"), 300, 100, byOredict("gearLivingSteel", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotPrimordial"), 300, 100, byOredict("gearPrimordial", 1)),

                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotWyvernMetal"), 300, 100, byOredict("gearWyvernMetal", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotDraconicMetal"), 300, 100, byOredict("gearDraconicMetal", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotChaoticMetal"), 300, 100, byOredict("gearChaoticMetal", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotViridium"), 300, 100, byOredict("gearViridium", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotFiorite"), 300, 100, byOredict("gearFiorite", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(4, "ingotAlchemicalEnergy"), 300, 100, byOredict("gearAlchemicalEnergy", 1))

        }).filter(Objects::nonNull).forEach(EnumFabricatorType.GEAR.RECIPES::add);
    }

    private static ItemStack byOredict(String ore, int count) {
        // The list holds every item registered under the name; it is empty when the name has none.
        final NonNullList<ItemStack> ores = OreDictionary.getOres(ore);
        // Needed before get(0), which would throw on an empty list.
        if (ores.isEmpty())
            return null;
        // Only the first entry is used; when several items share the name, the list's order
        // decides which one becomes the output. The result is produced by func_77946_l on that
        // entry.
        final ItemStack result = ores.get(0).func_77946_l();
        // func_190920_e is applied with the requested count; every caller in this class passes 1.
        result.func_190920_e(count);
        return result;
    }

    /**
     * Registers plate recipes, each consuming one item of an ore-dictionary name. Pairs: 80/60 for
     * iron and gold, 120/60 for the base metals and most dictionary outputs, 200/80 for the alloys
     * and uranium, and 120/320 for diamond, primordial, wyvern, draconic and chaotic. For example,
     * ingotIron gives THERMAL_MATERIAL meta 32 and IMMERSIVE_MATERIAL meta 39. Tin offers only the
     * thermal stack and uranium only the immersive one (meta 35).
     */
    @Init(stage = Init.Stage.INIT, modId = "mteu", beforeEvent = true)
    public static void initPlates() {
        // Same null filtering as the gear array, but the results go only into PLATE's set. The
        // comma after the last element is allowed in a Java array initializer, so entries can be
        // appended there without touching the previous line.
        Arrays.stream(new RecipeFabricator[]{

                //vanilla/thermal/immersive
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotIron"), 80, 60, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 32), new ItemStack(ItemHolder.IMMERSIVE_MATERIAL, 1, 39)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotGold"), 80, 60, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 33), new ItemStack(ItemHolder.IMMERSIVE_MATERIAL, 1, 40)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotCopper"), 120, 60, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 320), new ItemStack(ItemHolder.IMMERSIVE_MATERIAL, 1, 30)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotTin"), 120, 60, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 321)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotSilver"), 120, 60, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 322), new ItemStack(ItemHolder.IMMERSIVE_MATERIAL, 1, 33)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotLead"), 120, 60, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 323), new ItemStack(ItemHolder.IMMERSIVE_MATERIAL, 1, 32)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotAluminum"), 120, 60, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 324), new ItemStack(ItemHolder.IMMERSIVE_MATERIAL, 1, 31)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotNickel"), 120, 60, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 325), new ItemStack(ItemHolder.IMMERSIVE_MATERIAL, 1, 34)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotPlatinum"), 120, 60, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 326)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotIridium"), 120, 60, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 327)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotMithril"), 120, 60, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 328)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotSteel"), 200, 80, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 352), new ItemStack(ItemHolder.IMMERSIVE_MATERIAL, 1, 38)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotElectrum"), 200, 80, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 353), new ItemStack(ItemHolder.IMMERSIVE_MATERIAL, 1, 37)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotInvar"), 200, 80, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 354)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotBronze"), 200, 80, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 355)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotConstantan"), 200, 80, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 356), new ItemStack(ItemHolder.IMMERSIVE_MATERIAL, 1, 36)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotSignalum"), 200, 80, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 357)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotLumium"), 200, 80, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 358)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotEnderium"), 200, 80, new ItemStack(ItemHolder.THERMAL_MATERIAL, 1, 359)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotUranium"), 200, 80, new ItemStack(ItemHolder.IMMERSIVE_MATERIAL, 1, 35)),

                // outputs looked up in the ore dictionary
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotElectricManyullyn"), 120, 60, byOredict("plateElectricManyullyn", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotFlowerSteel"), 120, 60, byOredict("plateFlowerSteel", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotCinfluixSteel"), 120, 60, byOredict("plateCinfluixSteel", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotLivingSteel"), 120, 60, byOredict("plateLivingSteel", 1)),

                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "gemDiamond"), 120, 320, byOredict("plateDiamond", 1)),

                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotPrimordial"), 120, 320, byOredict("platePrimordial", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotWyvernMetal"), 120, 320, byOredict("plateWyvernMetal", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotDraconicMetal"), 120, 320, byOredict("plateDraconicMetal", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotChaoticMetal"), 120, 320, byOredict("plateChaoticMetal", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotViridium"), 120, 60, byOredict("plateViridium", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotTunril"), 120, 60, byOredict("plateTunril", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotFiorite"), 120, 60, byOredict("plateFiorite", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotCursedGold"), 120, 60, byOredict("plateCursedGold", 1)),
                RecipeFabricator.makeRecipe(new StackPrototype.OreDict(1, "ingotAlchemicalEnergy"), 120, 60, byOredict("plateAlchemicalEnergy", 1)),

        }).filter(Objects::nonNull).forEach(EnumFabricatorType.PLATE.RECIPES::add);
    }

    /**
     * Splits the id at the colon into a ResourceLocation, so "tfctech:metal/copper_gear" becomes
     * namespace tfctech and path metal/copper_gear. It then looks the item up through
     * Item.field_150901_e with func_82594_a. A null lookup gives null, and any other result gives
     * a new stack with the given count and meta. Every call in this class passes count 1 and meta
     * 0.
     */
    @Nullable
    public static ItemStack byId(String id, int count, int meta) {
        final Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(id));
        // The null check means a missing item yields a null output rather than a stack built
        // around a null item.
        return item == null ? null : new ItemStack(item, count, meta);
    }

    public static class ItemHolder {
        /**
         * Used by both init methods, with the metadata picking the stack: 24–27, 256–264 and
         * 288–295 for gears, and 32–33, 320–328 and 352–359 for plates.
         */
        @GameRegistry.ObjectHolder("thermalfoundation:material")
        public static Item THERMAL_MATERIAL = null;

        /**
         * Used only by initPlates, with metadata from 30 to 40.
         */
        @GameRegistry.ObjectHolder("immersiveengineering:metal")
        public static Item IMMERSIVE_MATERIAL = null;
    }


    /**
     * Each constant is one recipe category with its own recipe set. Enum constants are single
     * instances, so these sets are global state shared by every caller, and they fill as the init
     * methods run.
     */
    public enum EnumFabricatorType {

        GEAR, PLATE;

        /**
         * As a HashSet, it keeps only one of two recipes that are equal under RecipeFabricator's
         * equals and hashCode. Its iteration order is unspecified and can differ from the order of
         * the init arrays.
         */
        public final Set<RecipeFabricator> RECIPES = new HashSet<>();

        /**
         * Tests with matchesIgnoreCount, while findRecipe uses matches. A true result here
         * therefore does not by itself show that findRecipe will return a recipe for the same
         * stack.
         */
        public boolean hasRecipeFor(ItemStack stack) {
            // Linear scan that stops at the first recipe that accepts the stack. An empty set,
            // such as before initialization, gives false.
            for (RecipeFabricator recipe : RECIPES) {
                // One accepting recipe is enough, so the scan order does not change the result
                // here.
                if (recipe.matchesIgnoreCount(stack))
                    return true;
            }
            return false;
        }

        /**
         * Returns the first recipe in set order whose matches accepts the stack, or null when none
         * does. Set order is unspecified, so if two recipes in one category accept the same stack,
         * which one comes back is not fixed. GEAR and PLATE keep separate sets, so an ingotIron
         * input that appears in both can only match within the category the caller asks.
         */
        @Nullable
        public RecipeFabricator findRecipe(ItemStack stack) {
            for (RecipeFabricator recipe : RECIPES) {
                // The stack is handed to matches unchanged, and the recipe object itself is
                // returned rather than a copy.
                if (recipe.matches(stack))
                    return recipe;
            }
            // Also reached when the init methods have not yet filled the set.
            return null;
        }
    }
}
