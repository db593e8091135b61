/*
 * Holds the RF and GP cost of each resource-generator resource plus shared energy and upgrade-cost
 * settings, read from a JSON file through Gson. A built-in DEFAULT table is filled once when the
 * class loads. loadConfig writes that table out when the file is absent or cannot be parsed, reads
 * the file into CONFIG, adds any resource the file lacks from DEFAULT and rewrites the file, then
 * calls EnumResource.initConfig. saveConfig and saveDefaultConfig write to the path loadConfig
 * stored, so loadConfig must run first.
 */
package com.dravinix.mteu.config;

import com.dravinix.mteu.block.BlockResourceGenerator.EnumResource;
import com.dravinix.mteu.helper.FileHelper;
import com.dravinix.mteu.helper.GsonHelper;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;

public class ResourceGeneratorConfig {

    /**
     * Shared defaults: 10000000 RF of energy storage and cost modifiers of 0.75 and 0.5 for the
     * two upgrade tiers.
     */
    public static final ResourceGeneratorConfig DEFAULT = new ResourceGeneratorConfig(new CommonConfig(10000000, 0.75f, 0.5f));
    public static ResourceGeneratorConfig CONFIG;
    /**
     * Set only by loadConfig; the two save methods write to this path.
     */
    private static Path configFile;

    static {
        // Static initialisers run in textual order, so DEFAULT already exists when this block
        // fills its table.
        Map<EnumResource, ResourceCategory> values = DEFAULT.values;
        // VANILLA
        values.put(EnumResource.STONE, new ResourceCategory(600, 50));
        values.put(EnumResource.GRAVEL, new ResourceCategory(800, 60));
        values.put(EnumResource.SAND, new ResourceCategory(1000, 70));
        values.put(EnumResource.DIRT, new ResourceCategory(700, 70));
        values.put(EnumResource.GRASS, new ResourceCategory(950, 70));
        values.put(EnumResource.MYCELIUM, new ResourceCategory(2200, 90));
        values.put(EnumResource.OBSIDIAN, new ResourceCategory(3200, 90));
        values.put(EnumResource.ICE, new ResourceCategory(3200, 90));
        values.put(EnumResource.SNOW, new ResourceCategory(3200, 90));
        values.put(EnumResource.ENDSTONE, new ResourceCategory(5200, 120));
        values.put(EnumResource.NETHERRACK, new ResourceCategory(35200, 190));
        values.put(EnumResource.QUARTZ, new ResourceCategory(35200, 190));
        values.put(EnumResource.SOULSAND, new ResourceCategory(5200, 140));
        values.put(EnumResource.CLAY, new ResourceCategory(1200, 90));
        values.put(EnumResource.GLOWSTONE, new ResourceCategory(20200, 140));
        values.put(EnumResource.DUST, new ResourceCategory(1200, 70));
        values.put(EnumResource.LAPIS, new ResourceCategory(24200, 120));
        // AE2
        values.put(EnumResource.AE2_QUARTZ, new ResourceCategory(12050, 230));
        values.put(EnumResource.AE2_QUARTZ_CHARGED, new ResourceCategory(12050, 230));
        // BExpansion
        values.put(EnumResource.BEXP_DARK_ENERGY_SHARD, new ResourceCategory(800000, 210));
        // IC2 & REDPOWER 2 & etc
        values.put(EnumResource.IC2_URANIUM_ORE, new ResourceCategory(19200000, 500));
        values.put(EnumResource.IC2_COPPER_ORE, new ResourceCategory(1200000, 100));
        values.put(EnumResource.IC2_TIN_ORE, new ResourceCategory(1200000, 100));
        values.put(EnumResource.IRON_ORE, new ResourceCategory(1200000, 100));
        values.put(EnumResource.GOLD_ORE, new ResourceCategory(12000000, 150));
        values.put(EnumResource.DIAMOND_ORE, new ResourceCategory(19200000, 250));
        values.put(EnumResource.REDSTONE_ORE, new ResourceCategory(9000000, 80));
        // TCOMPLEMENT
        values.put(EnumResource.CHIPPED_GEMS, new ResourceCategory(28000, 100));
    }

    public static void loadConfig(Path config) throws IOException {
        configFile = config;
        // A missing file is first written with the defaults so the read below has a file to read.
        if (!Files.exists(configFile)) {
            saveDefaultConfig();
        }
        String json = FileHelper.readFile(configFile);
        try {
            CONFIG = GsonHelper.GSON.fromJson(json, GsonHelper.TYPE_RESOURCE_GENERATOR_CONFIG);
            // An empty file parses to null without an exception; it is treated as unparsable.
            if (CONFIG == null) throw new JsonSyntaxException("empty file");
        } catch (JsonSyntaxException e) {
            // The file is overwritten with defaults, discarding its contents, and CONFIG becomes
            // the DEFAULT object itself rather than a copy, so later changes to CONFIG's map also
            // change DEFAULT.
            saveDefaultConfig();
            CONFIG = DEFAULT;
            System.out.println("Failed to load ResourceGeneratorConfig, saved default config instead");
            e.printStackTrace();
        }

        // Back-fills resources the file lacks, for example a file without CLAY gains CLAY at 1200
        // RF and 90 GP, and then writes the completed table back once; a file holding keys that
        // DEFAULT lacks also triggers the rewrite even though nothing is added.
        if (!CONFIG.values.keySet().equals(DEFAULT.values.keySet())) {
            for (EnumResource resource : DEFAULT.values.keySet()) {
                if (!CONFIG.values.containsKey(resource)) {
                    CONFIG.values.put(resource, DEFAULT.values.get(resource));
                }
            }
            saveConfig();
        }
        // Called once CONFIG holds every resource present in DEFAULT.
        EnumResource.initConfig();
    }

    public static void saveConfig() {
        try {
            FileHelper.writeString(configFile, GsonHelper.GSON.toJson(CONFIG));
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, so a failed write during loadConfig stops
            // loading.
            throw new RuntimeException(e);
        }
    }

    public static void saveDefaultConfig() {
        try {
            FileHelper.writeString(configFile, GsonHelper.GSON.toJson(DEFAULT));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The per-resource map starts empty; only the common settings come from the argument.
     */
    public ResourceGeneratorConfig(CommonConfig commonConfig) {__COMMON__ = commonConfig;}

    public CommonConfig __COMMON__;
    /**
     * Keyed by the enum, so iteration follows declaration order and each resource has at most one
     * entry.
     */
    private final transient Map<EnumResource, ResourceCategory> values = new EnumMap<>(EnumResource.class);

    public Map<EnumResource, ResourceCategory> getValues() {
        // Returns the live map, not a copy, so a caller's changes alter this config directly.
        return values;
    }

    public static class CommonConfig {

        public final int energyStorage;
        public final float upgradeCostModifierTier1;
        public final float upgradeCostModifierTier2;

        public CommonConfig(int energyStorage, float upgradeCostModifierTier1, float upgradeCostModifierTier2) {
            this.energyStorage = energyStorage;
            this.upgradeCostModifierTier1 = upgradeCostModifierTier1;
            this.upgradeCostModifierTier2 = upgradeCostModifierTier2;
        }
    }

    public static class ResourceCategory {

        /**
         * Fixed at construction in the order (rf, gp), so STONE's (600, 50) means 600 RF and 50
         * GP.
         */
        public final int RF_CONSUMPTION;
        public final int GP_CONSUMPTION;

        public ResourceCategory(int rf, int gp) {
            this.RF_CONSUMPTION = rf;
            this.GP_CONSUMPTION = gp;
        }
    }
}
