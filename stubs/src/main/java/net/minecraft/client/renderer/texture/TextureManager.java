// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureManager (plain replacement, see README).
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

/** Binding only checks that the texture exists on the classpath as assets/<domain>/<path>. */
public class TextureManager {
    public final List<ResourceLocation> missing = new ArrayList<ResourceLocation>();
    /** Stand-in: the texture bound last (null before any). */
    public ResourceLocation bound;

    public void func_110577_a(ResourceLocation location) {
        bound = location;
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        ClassLoader cl = TextureManager.class.getClassLoader();
        if (cl.getResource(path) == null && !missing.contains(location)) {
            missing.add(location);
            System.err.println("[TextureManager] missing texture: " + location + " (" + path + ")");
        }
    }
}
