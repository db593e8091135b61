// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ModelResourceLocation (plain replacement, see README).
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.func_110624_b(), location.func_110623_a());
        // An empty variant stays empty in this stub and only null becomes "normal"; vanilla turns
        // an empty variant into "normal" as well.
        this.variant = variant == null ? "normal" : variant.toLowerCase(java.util.Locale.ROOT);
    }

    /** "domain:path#variant" or "domain:path" (variant "normal"). */
    public ModelResourceLocation(String spec) {
        this(new ResourceLocation(spec.contains("#") ? spec.substring(0, spec.indexOf('#')) : spec),
                spec.contains("#") ? spec.substring(spec.indexOf('#') + 1) : "normal");
    }

    public String func_177518_c() {
        return variant;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelResourceLocation && super.equals(o)
                && variant.equals(((ModelResourceLocation) o).variant);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + variant.hashCode();
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
