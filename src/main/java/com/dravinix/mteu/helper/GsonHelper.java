/*
 * Holds one shared Gson instance that pretty-prints its output, plus Type tokens for the config
 * classes.
 */
package com.dravinix.mteu.helper;

import com.dravinix.mteu.config.ResourceGeneratorConfig;
import com.dravinix.mteu.config.SolarMillConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GsonHelper {
    public static final Type TYPE_RESOURCE_GENERATOR_CONFIG = new TypeToken<ResourceGeneratorConfig>() { }.getType();
    public static final Type TYPE_SOLAR_MILL_CONFIG = new TypeToken<SolarMillConfig>() { }.getType();

    /**
     * Only ResourceGeneratorConfig gets a custom adapter; every other type goes through Gson's
     * default reflective mapping.
     */
    public static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .registerTypeAdapter(TYPE_RESOURCE_GENERATOR_CONFIG, new ResourceGeneratorConfigAdapter())
            .create();
}
