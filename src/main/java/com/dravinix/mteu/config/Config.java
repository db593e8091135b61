/*
 * Loads the mod's tunable numbers from one Forge configuration file into public static fields,
 * grouped into one nested class per machine or category. Config.load opens the file, has each
 * nested class read its keys in a fixed order, and writes the file back only when Forge reports a
 * change. Each getInt call passes the field's current value as the default and clamps the stored
 * value into the given range, so the field initialisers double as the shipped defaults. Two groups
 * validate their values and throw, which aborts loading before the file is saved.
 */
package com.dravinix.mteu.config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class Config {

    public static void load(final File file) {
        // The second argument is the configuration version string; Forge reads the existing file,
        // if there is one, when this object is built.
        Configuration config = new Configuration(file, "1.0.0");
        {
            CHARGER.load(config);
            COBBLEGEN.load(config);
            ENDERFARM.load(config);
            REDSTONEFARM.load(config);
            // FARM must load after ENDERFARM and REDSTONEFARM because its check reads their
            // freshly loaded gpConsumption values; moving it earlier would test the built-in
            // defaults instead of the file's values.
            FARM.load(config);
            EXTRAUTILS.load(config);
            DEMONIC_FORGERY.load(config);
            IN_WORLD_CRAFTING.load(config);
            RUSTIC.load(config);
        }
        // Reading an absent key creates it with its default and marks the configuration changed,
        // so a first run or a newly added key rewrites the file while an unchanged file is left
        // alone.
        if (config.hasChanged()) {
            config.save();
        }
    }

    public static class CHARGER {
        public static final String CATEGORY_NAME = "solar_charger";

        public static int gpConsumption = 50;
        public static int chargeSpeed = 1;

        public static void load(Configuration config) {
            gpConsumption = config.getInt("GP_CONSUMPTION", CATEGORY_NAME, gpConsumption, 0, 10000, "How much GP needs Charger Lamp to work");
            // CHARGE_SPEED has a floor of 1, so a zero or negative value in the file is read as 1.
            chargeSpeed = config.getInt("CHARGE_SPEED", CATEGORY_NAME, chargeSpeed, 1, 1000, "Speed of charging crystals in SolarCharger (units per 5 ticks)");
        }
    }

    public static class COBBLEGEN {

        public static final String CATEGORY_NAME = "volcanic_compressor";

        /**
         * Nine RF costs, index 0 for plain cobblestone through index 8 for the eighth compression
         * tier, each ten times the one before; the top value of 1000000000 still fits in an int.
         */
        public static int[] rfPerItem = new int[]{
                10, 100, 1000, 10000,
                100000, 1000000, 10000000,
                100000000, 1000000000
        };
        /**
         * Process costs per tier grow fourfold each step, from 1 at index 0 to 65536 at index 8.
         */
        public static int[] processPerItem = new int[]{1, 4, 16, 64, 256, 1024, 4096, 16384, 65536};
        public static int gpConsumption = 50;
        public static int energyBuffer = 1000000000;
        public static boolean energyNeeded = true;

        public static void load(Configuration config) {
            // Lists are read with no length or range checks, so the file may hold any number of
            // values; the length rule is enforced only after every key of this group has been
            // read.
            rfPerItem = config.get(CATEGORY_NAME,
                    "RF_PER_ITEM", rfPerItem, "Cobblegen RF consumption (from cobblestone to x8 compressed cobblestone)").getIntList();

            processPerItem = config.get(CATEGORY_NAME,
                    "PROCESS_PER_ITEM", processPerItem, "Cobblegen Process consumption (from cobblestone to x8 compressed cobblestone), 1 process = 20 ticks").getIntList();

            gpConsumption = config.getInt("GP_CONSUMPTION", CATEGORY_NAME, gpConsumption, 0, 10000, "How much GP needs Volcanic compressor to work (REGULAR CONSUMPTION)");

            // The upper bound is Integer.MAX_VALUE; the code never compares the buffer with the
            // RF_PER_ITEM entries, only the key's description asks for that.
            energyBuffer = config.getInt("ENERGY_BUFFER",
                    CATEGORY_NAME, energyBuffer, 1000, Integer.MAX_VALUE,
                    "Size of block RF buffer. Be sure this limit is bigger or equals to all RF_PER_ITEM values!");

            energyNeeded = config.getBoolean("ENERGY_NEEDED", CATEGORY_NAME, energyNeeded, "Have cobblegen need to consume RF. If false then RF_PER_ITEM option will be ignored.");

            // The RF list is checked only when energy is needed: with ENERGY_NEEDED false an
            // RF_PER_ITEM of eight values passes, while a PROCESS_PER_ITEM of eight values throws
            // in either case.
            if (processPerItem.length != 9 || (energyNeeded && rfPerItem.length != 9)) {
                throw new RuntimeException("MTEU: Wrong config values. Be sure you have exactly 9 int values in lists PROCESS_PER_ITEM and RF_PER_ITEM in category \"" + CATEGORY_NAME + "\"");
            }
        }
    }

    public static class ENDERFARM {

        public static final String CATEGORY_NAME = "farm_ender_lily";

        public static int gpConsumption = 80;
        public static int chanceToGrow = 128;

        public static boolean allowMultipleOutput = false;

        public static void load(Configuration config) {
            gpConsumption = config.getInt("GP_CONSUMPTION", CATEGORY_NAME, gpConsumption, 0, 10000, "How much GP needs Ender Lily Farm to work (REGULAR CONSUMPTION)");
            chanceToGrow = config.getInt("GROWTH_RATE", CATEGORY_NAME, chanceToGrow, 1, 2048, "Chance to grow seed to product. The more value - the less chance");
            allowMultipleOutput = config.getBoolean("MULTIPLE_OUTPUT", CATEGORY_NAME, allowMultipleOutput, "If enabled any slot may produce more than 1 product per operation");
        }
    }

    public static class REDSTONEFARM {

        public static final String CATEGORY_NAME = "farm_redstone_orchid";

        public static int gpConsumption = 80;
        public static int chanceToGrow = 128;

        public static boolean allowMultipleOutput = false;

        public static void load(Configuration config) {
            gpConsumption = config.getInt("GP_CONSUMPTION", CATEGORY_NAME, gpConsumption, 0, 10000, "How much GP needs Ender Lily Farm to work (REGULAR CONSUMPTION)");
            chanceToGrow = config.getInt("GROWTH_RATE", CATEGORY_NAME, chanceToGrow, 1, 2048, "Chance to grow seed to product. The more value - the less chance");
            allowMultipleOutput = config.getBoolean("MULTIPLE_OUTPUT", CATEGORY_NAME, allowMultipleOutput, "If enabled any slot may produce more than 1 product per operation");
        }
    }

    public static class FARM {

        public static final String CATEGORY_NAME = "farm";

        /**
         * Each GP efficiency upgrade subtracts this amount from a farm's GP cost, for up to
         * upgradeGPCount upgrades; the check at the end of FARM.load keeps that total from pushing
         * either farm below zero.
         */
        public static int upgradeGPEfficiency = 20;
        public static int upgradeGPCount = 3;

        /**
         * Input slot limits for zero to three capacity upgrades, each clamped to 1..64; nothing
         * requires them to rise with the tier.
         */
        public static int defaultCapacity = 16;
        public static int upgradeCapacity1 = 32;
        public static int upgradeCapacity2 = 48;
        public static int upgradeCapacity3 = 64;

        public static void load(Configuration config) {
            upgradeGPEfficiency = config.getInt("UPGRADE_GP_EFFICIENCY", CATEGORY_NAME, upgradeGPEfficiency, 0, 10000, "Amount of GP discount (per upgrade) for farms");
            upgradeGPCount = config.getInt("UPGRADE_GP_COUNT", CATEGORY_NAME, upgradeGPCount, 1, 3, "How much GP Efficiency upgrades you can put in 1 farm");
            defaultCapacity = config.getInt("FARM_CAPACITY_0", CATEGORY_NAME, defaultCapacity, 1, 64, "Input slot limit for farm without upgrades");
            upgradeCapacity1 = config.getInt("FARM_CAPACITY_1", CATEGORY_NAME, upgradeCapacity1, 1, 64, "Input slot limit for farm with Capacity upgrade I");
            upgradeCapacity2 = config.getInt("FARM_CAPACITY_2", CATEGORY_NAME, upgradeCapacity2, 1, 64, "Input slot limit for farm with Capacity upgrade II");
            upgradeCapacity3 = config.getInt("FARM_CAPACITY_3", CATEGORY_NAME, upgradeCapacity3, 1, 64, "Input slot limit for farm with Capacity upgrade III");

            // Cost with every efficiency upgrade fitted: with the defaults 80 - 3 * 20 = 20, but
            // raising UPGRADE_GP_EFFICIENCY to 30 gives 80 - 90 = -10 and the load throws.
            int redstoneOrchidGPconsumptionMin = REDSTONEFARM.gpConsumption - (upgradeGPCount * upgradeGPEfficiency);
            int enderlilyGPconsumptionMin = ENDERFARM.gpConsumption - (upgradeGPCount * upgradeGPEfficiency);
            // A farm whose base cost is 0 is exempt, since it has nothing to discount.
            if ((REDSTONEFARM.gpConsumption > 0 && redstoneOrchidGPconsumptionMin < 0) || (ENDERFARM.gpConsumption > 0 && enderlilyGPconsumptionMin < 0)) {
                throw new RuntimeException("MTEU: Wrong config values. You have negative GP consumption in farm with maximum GP Efficiency upgrades");
            }
        }
    }

    public static class EXTRAUTILS {

        public static final String CATEGORY_NAME = "_extrautils";

        public static boolean disableEnderLilyGrowth = true;
        public static boolean disableRedOrchidGrowth = true;

        public static void load(Configuration config) {
            // The literal true passed as the default matches the field initialisers, so an absent
            // key yields true either way.
            disableEnderLilyGrowth = config.getBoolean("DISABLE_ENDER_LILY_GROWTH", CATEGORY_NAME, true, "Disables ExtraUtils#BlockEnderLily random tick");
            disableRedOrchidGrowth = config.getBoolean("DISABLE_RED_ORCHID_GROWTH", CATEGORY_NAME, true, "Disables ExtraUtils#BlockRedOrchid random tick");
        }
    }

    public static class DEMONIC_FORGERY {

        public static final String CATEGORY_NAME = "demonic_forgery";

        public static int gpConsumption = 80;
        public static int maxProgress = 1000;

        public static int progressTier0 = 50;
        public static int progressTier1 = 100;
        public static int progressTier2 = 200;

        public static void load(Configuration config) {
            gpConsumption = config.getInt("GP_CONSUMPTION", CATEGORY_NAME, gpConsumption, 0, 10000, "How much GP needs Demonic Forgery to work (REGULAR CONSUMPTION)");

            // At least one progress point per ingot is required, whereas the per-tick progress
            // values below may be 0.
            maxProgress = config.getInt("MAX_PROGRESS", CATEGORY_NAME, maxProgress, 1, Integer.MAX_VALUE, "How much progress points need to process 1 ingot");

            // Each tier is clamped on its own to 0 and above; nothing enforces that tier 1 exceeds
            // tier 0 or that tier 2 exceeds tier 1.
            progressTier0 = config.getInt("PROGRESS_TIER_0", CATEGORY_NAME, progressTier0, 0, Integer.MAX_VALUE, "How much progress points per tick will be produced without upgrade");
            progressTier1 = config.getInt("PROGRESS_TIER_1", CATEGORY_NAME, progressTier1, 0, Integer.MAX_VALUE, "How much progress points per tick will be produced with tier1 upgrade");
            progressTier2 = config.getInt("PROGRESS_TIER_2", CATEGORY_NAME, progressTier2, 0, Integer.MAX_VALUE, "How much progress points per tick will be produced with tier1 and tier2 upgrades");
        }
    }

    public static class IN_WORLD_CRAFTING {

        public static final String CATEGORY_NAME = "in_world_crafting";

        /**
         * Each in-world transformer has three settings, GP cost, RF per tick and ticks per recipe,
         * all defaulting to 80.
         */
        public static int burnRecipeGpConsumption = 80;
        public static int burnRecipeRfConsumption = 80;
        public static int burnRecipeProgress = 80;

        public static int explodeRecipeGpConsumption = 80;
        public static int explodeRecipeRfConsumption = 80;
        public static int explodeRecipeProgress = 80;

        public static int fluidToFluidRecipeGpConsumption = 80;
        public static int fluidToFluidRecipeRfConsumption = 80;
        public static int fluidToFluidRecipeProgress = 80;

        public static int fluidToItemRecipeGpConsumption = 80;
        public static int fluidToItemRecipeRfConsumption = 80;
        public static int fluidToItemRecipeProgress = 80;

        public static void load(Configuration config) {
            // The RF maximum keeps the 1000-tick buffer of TileRecipeProcessorBase within an int.
            burnRecipeGpConsumption = config.getInt("BURN_RECIPE_GP_CONSUMPTION", CATEGORY_NAME, burnRecipeGpConsumption, 0, 10000, "How much GP needs Burn Transformer to work (REGULAR CONSUMPTION)");
            // 2147483 * 1000 = 2147483000, just under Integer.MAX_VALUE of 2147483647; one more RF
            // per tick would pass it.
            burnRecipeRfConsumption = config.getInt("BURN_RECIPE_RF_CONSUMPTION", CATEGORY_NAME, burnRecipeRfConsumption, 0, 2147483, "How much RF per tick needs Burn Transformer to work (0 - no RF)");
            // Progress has a floor of 1 tick, so no recipe can be set to take zero ticks.
            burnRecipeProgress = config.getInt("BURN_RECIPE_PROGRESS", CATEGORY_NAME, burnRecipeProgress, 1, Integer.MAX_VALUE, "How many ticks Burn Transformer needs for 1 recipe");
            explodeRecipeGpConsumption = config.getInt("EXPLODE_RECIPE_GP_CONSUMPTION", CATEGORY_NAME, explodeRecipeGpConsumption, 0, 10000, "How much GP needs Explode Transformer to work (REGULAR CONSUMPTION)");
            explodeRecipeRfConsumption = config.getInt("EXPLODE_RECIPE_RF_CONSUMPTION", CATEGORY_NAME, explodeRecipeRfConsumption, 0, 2147483, "How much RF per tick needs Explode Transformer to work (0 - no RF)");
            explodeRecipeProgress = config.getInt("EXPLODE_RECIPE_PROGRESS", CATEGORY_NAME, explodeRecipeProgress, 1, Integer.MAX_VALUE, "How many ticks Explode Transformer needs for 1 recipe");
            fluidToFluidRecipeGpConsumption = config.getInt("FLUID_TO_FLUID_RECIPE_GP_CONSUMPTION", CATEGORY_NAME, fluidToFluidRecipeGpConsumption, 0, 10000, "How much GP needs Fluid to Fluid Transformer to work (REGULAR CONSUMPTION)");
            fluidToFluidRecipeRfConsumption = config.getInt("FLUID_TO_FLUID_RECIPE_RF_CONSUMPTION", CATEGORY_NAME, fluidToFluidRecipeRfConsumption, 0, 2147483, "How much RF per tick needs Fluid to Fluid Transformer to work (0 - no RF)");
            fluidToFluidRecipeProgress = config.getInt("FLUID_TO_FLUID_RECIPE_PROGRESS", CATEGORY_NAME, fluidToFluidRecipeProgress, 1, Integer.MAX_VALUE, "How many ticks Fluid to Fluid Transformer needs for 1 recipe");
            fluidToItemRecipeGpConsumption = config.getInt("FLUID_TO_ITEM_RECIPE_GP_CONSUMPTION", CATEGORY_NAME, fluidToItemRecipeGpConsumption, 0, 10000, "How much GP needs Fluid to Item Transformer to work (REGULAR CONSUMPTION)");
            fluidToItemRecipeRfConsumption = config.getInt("FLUID_TO_ITEM_RECIPE_RF_CONSUMPTION", CATEGORY_NAME, fluidToItemRecipeRfConsumption, 0, 2147483, "How much RF per tick needs Fluid to Item Transformer to work (0 - no RF)");
            fluidToItemRecipeProgress = config.getInt("FLUID_TO_ITEM_RECIPE_PROGRESS", CATEGORY_NAME, fluidToItemRecipeProgress, 1, Integer.MAX_VALUE, "How many ticks Fluid to Item Transformer needs for 1 recipe");
        }
    }

    public static class RUSTIC {

        public static final String CATEGORY_NAME = "rustic";

        /**
         * The rustic machines use the same three-setting layout and the same limits as the
         * in-world transformers, including the 2147483 RF cap.
         */
        public static int mortarRecipeGpConsumption = 80;
        public static int mortarRecipeRfConsumption = 80;
        public static int mortarRecipeProgress = 80;

        public static int dryingRecipeGpConsumption = 80;
        public static int dryingRecipeRfConsumption = 80;
        public static int dryingRecipeProgress = 80;

        public static void load(Configuration config) {
            mortarRecipeGpConsumption = config.getInt("MORTAR_RECIPE_GP_CONSUMPTION", CATEGORY_NAME, mortarRecipeGpConsumption, 0, 10000, "How much GP needs Mechanical Mortar to work (REGULAR CONSUMPTION)");
            mortarRecipeRfConsumption = config.getInt("MORTAR_RECIPE_RF_CONSUMPTION", CATEGORY_NAME, mortarRecipeRfConsumption, 0, 2147483, "How much RF per tick needs Mechanical Mortar to work (0 - no RF)");
            mortarRecipeProgress = config.getInt("MORTAR_RECIPE_PROGRESS", CATEGORY_NAME, mortarRecipeProgress, 1, Integer.MAX_VALUE, "How many ticks Mechanical Mortar needs for 1 recipe");
            dryingRecipeGpConsumption = config.getInt("DRYING_RECIPE_GP_CONSUMPTION", CATEGORY_NAME, dryingRecipeGpConsumption, 0, 10000, "How much GP needs Drying Chamber to work (REGULAR CONSUMPTION)");
            dryingRecipeRfConsumption = config.getInt("DRYING_RECIPE_RF_CONSUMPTION", CATEGORY_NAME, dryingRecipeRfConsumption, 0, 2147483, "How much RF per tick needs Drying Chamber to work (0 - no RF)");
            dryingRecipeProgress = config.getInt("DRYING_RECIPE_PROGRESS", CATEGORY_NAME, dryingRecipeProgress, 1, Integer.MAX_VALUE, "How many ticks Drying Chamber needs for 1 recipe");
        }
    }
}
