/*
 * Base proxy that loads configuration during pre-init and runs solar mill post-init work. The
 * client and server proxies extend it, and registerEvents is an empty hook for them to override.
 */
package com.dravinix.mteu.core.proxy;

import com.dravinix.mteu.config.Config;
import com.dravinix.mteu.config.ResourceGeneratorConfig;
import com.dravinix.mteu.config.SolarMillConfig;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public abstract class CommonProxy {

    /**
     * Reads config from disk
     */
    public void loadConfig(FMLPreInitializationEvent event) {
        Config.load(event.getSuggestedConfigurationFile());

        // Per-type JSON configs live in an mteu subfolder of the mod config directory.
        // Files.createDirectory creates only this last level, and any IOException aborts loading
        // as a RuntimeException.
        Path directory = event.getModConfigurationDirectory().toPath().resolve("mteu");

        try {
            if (!Files.exists(directory))
                Files.createDirectory(directory);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        try {
            ResourceGeneratorConfig.loadConfig(directory.resolve("resource_generators.json"));

            SolarMillConfig.loadConfig(directory.resolve("solar_mills.json"));
            // The older solar_mill.json is removed only after solar_mills.json has loaded, and a
            // failed delete is ignored.
            File deprecatedSolarConfig = directory.resolve("solar_mill.json").toFile();
            if (deprecatedSolarConfig.exists())
                deprecatedSolarConfig.delete();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void registerEvents() {
    }

    /**
     * Initializes post initialization tasks
     */
    public void postInit() {
        SolarMillConfig.postInitialize();
    }
}
