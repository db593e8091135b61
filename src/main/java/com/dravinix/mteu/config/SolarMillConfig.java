/*
 * Holds the solar generator settings read from a JSON file and pushes them into the solar tile
 * classes. loadConfig must run first: it remembers the path, writes DEFAULT there when the file is
 * missing, and parses the file into CONFIG. When parsing fails it rewrites the file and falls back
 * to DEFAULT. postInitialize then reads CONFIG, builds a caps tree for each of the three tiers
 * from GENERATION_CAPS, and fills the generator tables keyed by tile class and by localized name.
 * The static DEFAULT instance is both the template written to disk and the fallback value.
 */
package com.dravinix.mteu.config;

import com.dravinix.mteu.helper.FileHelper;
import com.dravinix.mteu.helper.GsonHelper;
import com.dravinix.mteu.helper.PowerHelper;
import com.dravinix.mteu.tile.generator.TileSolarGenerator;
import com.dravinix.mteu.tile.generator.TileSolarGeneratorMk2;
import com.dravinix.mteu.tile.generator.TileSolarGeneratorMk3;
import com.google.common.collect.ImmutableList;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Instances are plain data fields filled by Gson or by the public constructor; the static members
 * hold the loaded instance and the file it came from.
 */
public class SolarMillConfig {

    /**
     * Built once in the static block; saveDefaultConfig serializes it, and loadConfig uses it as
     * CONFIG when the file cannot be parsed.
     */
    public static final SolarMillConfig DEFAULT;
    /**
     * Stays null until loadConfig assigns it; postInitialize reads it without a null check, so it
     * must run after loadConfig.
     */
    public static SolarMillConfig CONFIG;
    /**
     * Set at the start of loadConfig, before any write, because saveDefaultConfig writes to this
     * path.
     */
    private static Path configFile;


    static {
        // Keys are registry ids of the form namespace:path, later turned into ResourceLocation
        // lookups. Each value pairs an output amount with the name shown in descriptions. Fifteen
        // tiers are listed, with amounts from 10 to 1536.
        Map<String, GeneratorStats> generations = new HashMap<>();
        generations.put("ic2:solar_generator", new GeneratorStats(10, "Солнечная панель"));
        generations.put("advanced_solar_panels:advanced_solar_panel", new GeneratorStats(32, "Улучшенная солнечная панель"));
        generations.put("advanced_solar_panels:hybrid_solar_panel", new GeneratorStats(64, "Гибридная солнечная панель"));
        generations.put("advanced_solar_panels:ultimate_solar_panel", new GeneratorStats(128, "Ультимейтная солнечная панель"));
        generations.put("advanced_solar_panels:quantum_solar_panel", new GeneratorStats(256, "Квантовая солнечная панель"));
        generations.put("advanced_solar_panels:spectral_solar_panel", new GeneratorStats(384, "Спектральная солнечная панель"));
        generations.put("advanced_solar_panels:proton_solar_panel", new GeneratorStats(512, "Протонная солнечная панель"));
        generations.put("advanced_solar_panels:singular_solar_panel", new GeneratorStats(640, "Сингулярная солнечная панель"));
        generations.put("advanced_solar_panels:anod_solar_panel", new GeneratorStats(768, "Анодная солнечная панель"));
        generations.put("advanced_solar_panels:photonic_solar_panel", new GeneratorStats(896, "Фотонная солнечная панель"));
        generations.put("advanced_solar_panels:neutronium_solar_panel", new GeneratorStats(1024, "Нейтронная солнечная панель"));
        generations.put("advanced_solar_panels:barion_solar_panel", new GeneratorStats(1152, "Барионная солнечная панель"));
        generations.put("advanced_solar_panels:hadron_solar_panel", new GeneratorStats(1280, "Адронная солнечная панель"));
        generations.put("advanced_solar_panels:graviton_solar_panel", new GeneratorStats(1408, "Гравитонная солнечная панель"));
        generations.put("advanced_solar_panels:quark_solar_panel", new GeneratorStats(1536, "Кварковая солнечная панель"));

        //region Generation caps
        List<Float> generationCaps = ImmutableList.of(
                8F * 64F, 0.9F,
                16F * 256F, 0.6F,
                36F * 256F, 0.25F
        );
        //endregion

        DEFAULT = new SolarMillConfig(generations, generationCaps);
    }

    public static void postInitialize() {
        // Unboxes the list into a float array in the same order, since createCapsTree takes a
        // float[]. With the defaults the array is {512, 0.9, 4096, 0.6, 9216, 0.25}. A null
        // element in an edited file would throw here during unboxing.
        float[] generationCaps = new float[CONFIG.GENERATION_CAPS.size()];
        for (int i = 0; i < CONFIG.GENERATION_CAPS.size(); i++)
            generationCaps[i] = CONFIG.GENERATION_CAPS.get(i);

        TileSolarGenerator.CAPS = PowerHelper.createCapsTree(generationCaps);
        // One caps list for all tiers; each tier caps its own total (its own multiplier on the grid).
        TileSolarGeneratorMk2.CAPS = PowerHelper.createCapsTree(generationCaps);
        TileSolarGeneratorMk3.CAPS = PowerHelper.createCapsTree(generationCaps);

        // HashMap iteration order is not fixed, so when two entries share a localized name, the
        // one that wins in GENERATORS_DESCRIPTION is not determined.
        for (Map.Entry<String, SolarMillConfig.GeneratorStats> entry : CONFIG.GENERATIONS.entrySet()) {
            // The description entry is added before the class lookup, so ids with no tile class
            // still appear in the description table.
            TileSolarGenerator.GENERATORS_DESCRIPTION.put(entry.getValue().localizedName, entry.getValue().generation);
            Class<? extends TileEntity> tileClass = TileEntity.field_190562_f.func_82594_a(new ResourceLocation(entry.getKey()));

            // Ids with no tile class found are skipped, so GENERATORS never gets a null key.
            if (tileClass == null) continue;
            TileSolarGenerator.GENERATORS.put(tileClass, entry.getValue().generation);
        }
    }

    /**
     * A missing file is first replaced with DEFAULT and then read back, so a fresh start parses
     * the written defaults instead of using DEFAULT directly. An IOException from reading
     * propagates to the caller.
     */
    public static void loadConfig(Path config) throws IOException {
        configFile = config;

        if (!Files.exists(configFile)) {
            saveDefaultConfig();
        }

        String json = FileHelper.readFile(configFile);

        try {
            CONFIG = GsonHelper.GSON.fromJson(json, GsonHelper.TYPE_SOLAR_MILL_CONFIG);
            // An empty file parses to null without an exception; it is treated as unparsable.
            if (CONFIG == null) throw new JsonSyntaxException("empty file");
        } catch (JsonSyntaxException ex) {
            // The unparsable file is overwritten with the defaults. CONFIG then points at the
            // DEFAULT object itself, so changes to CONFIG's fields after this also change DEFAULT.
            saveDefaultConfig();
            CONFIG = DEFAULT;
            System.out.println("Failed to load SolarMillConfig, saved default config instead");
            ex.printStackTrace();
        }
    }

    /**
     * Needs configFile already set by loadConfig. A write failure is rethrown as an unchecked
     * RuntimeException wrapping the IOException.
     */
    public static void saveDefaultConfig() {
        try {
            FileHelper.writeString(configFile, GsonHelper.GSON.toJson(DEFAULT));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Maps registry id to stats; the file content replaces the whole map.
     */
    public Map<String, GeneratorStats> GENERATIONS;
    /**
     * A flat list that postInitialize copies in order into the array passed to createCapsTree.
     */
    public List<Float> GENERATION_CAPS;
    /**
     * The public constructor leaves these initializers in place, so the saved default file carries
     * 1.3 and 1.5.
     */
    public float MK2_MULTIPLIER = 1.3F;
    public float MK3_MULTIPLIER = 1.5F;

    /**
     * Used by Gson, so the multipliers keep their defaults when the file does not name them.
     */
    private SolarMillConfig() {
    }

    /**
     * Stores the given map and list as references, without copying. DEFAULT passes a Guava
     * immutable list, so its caps cannot be changed through this field.
     */
    public SolarMillConfig(Map<String, GeneratorStats> generations, List<Float> generationCaps) {
        GENERATIONS = generations;
        GENERATION_CAPS = generationCaps;
    }

    /**
     * One configured generator tier. Its localizedName also serves as the key in
     * TileSolarGenerator.GENERATORS_DESCRIPTION.
     */
    public static class GeneratorStats {

        public int generation;
        public String localizedName;

        public GeneratorStats(int generation, String localizedName) {
            this.generation = generation;
            this.localizedName = localizedName;
        }
    }
}
