/*
 * Each test starts the mod on the server side with a JUnit temporary folder as its config
 * directory. It then edits a file the start wrote and starts again in the same folder to see how
 * the edit is handled. The helpers file, read and write all work on paths under that folder, in
 * UTF-8.
 */
package com.dravinix.mteu.config;

import com.dravinix.mteu.MoreThanExtraUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** mteu.cfg and the two JSON configs, read and written as the mod starts. */
public class ConfigTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void start() {
        Loader.load(MoreThanExtraUtils.class, Side.SERVER, folder.getRoot());
    }

    private Path file(String name) {
        return folder.getRoot().toPath().resolve(name);
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(file(name)), StandardCharsets.UTF_8);
    }

    private void write(String name, String text) throws Exception {
        Files.write(file(name), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void forgeConfigWritesDefaultsAndReadsEdits() throws Exception {
        start();
        String cfg = read("mteu.cfg");
        assertTrue(cfg.contains("GP_CONSUMPTION=50"));
        // The replacement keeps the I: prefix of the config line and changes only the value from
        // 50 to 7; the second start must read 7 into Config.COBBLEGEN.gpConsumption.
        write("mteu.cfg", cfg.replace("I:GP_CONSUMPTION=50", "I:GP_CONSUMPTION=7"));
        start();
        assertEquals(7, Config.COBBLEGEN.gpConsumption);
    }

    @Test
    public void processListOfEightStopsLoading() throws Exception {
        start();
        String cfg = read("mteu.cfg");
        String list = cfg.substring(cfg.indexOf("I:PROCESS_PER_ITEM"));
        list = list.substring(0, list.indexOf('>') + 1);
        // Cuts out the I:PROCESS_PER_ITEM list up to its closing '>', drops the 65536 entry and
        // the blank line it leaves, so the list holds one value fewer: eight, per the failure
        // message.
        write("mteu.cfg", cfg.replace(list, list.replace("65536", "").replaceAll("\n\\s*\n", "\n")));
        try {
            start();
            fail("loaded a list of 8");
        } catch (RuntimeException e) {
            Throwable t = e;
            while (t.getCause() != null && !t.getMessage().startsWith("MTEU")) t = t.getCause();
            assertTrue(t.getMessage(), t.getMessage().startsWith("MTEU: Wrong config values"));
        }
    }

    @Test
    public void resourceGeneratorJsonEditsMissingEntriesAndBrokenFiles() throws Exception {
        start();
        String json = read("mteu/resource_generators.json");
        // An edited cost is read back.
        write("mteu/resource_generators.json", json.replace("28000", "12345"));
        start();
        assertEquals(12345, ResourceGeneratorConfig.CONFIG.getValues().get(com.dravinix.mteu.block.BlockResourceGenerator.EnumResource.CHIPPED_GEMS).RF_CONSUMPTION);
        // A missing entry is filled in from the defaults and written back.
        write("mteu/resource_generators.json", json.replaceFirst("\"STONE\": \\{[^}]*},", ""));
        start();
        assertTrue(read("mteu/resource_generators.json").contains("\"STONE\""));
        // Broken JSON is replaced by the defaults.
        write("mteu/resource_generators.json", "{ broken");
        start();
        // The defaults written over the broken JSON must match the first start's file character
        // for character.
        assertEquals(json, read("mteu/resource_generators.json"));
    }

    @Test
    public void solarMillJsonReplacesBrokenFileAndRemovesOldOne() throws Exception {
        start();
        String json = read("mteu/solar_mills.json");
        write("mteu/solar_mills.json", "[ not json");
        // A second file named solar_mill.json sits next to solar_mills.json, and the next start
        // must delete it.
        write("mteu/solar_mill.json", "{}");
        start();
        assertEquals(json, read("mteu/solar_mills.json"));
        assertFalse(Files.exists(file("mteu/solar_mill.json")));
    }
}
