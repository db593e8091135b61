// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.Fluid (plain replacement, see README).
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

/** A fluid type, known by its (lower-case) name. */
public class Fluid {
    protected final String fluidName;
    protected String unlocalizedName;
    protected final ResourceLocation still;
    protected final ResourceLocation flowing;
    protected int temperature = 300;

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
        this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
        this.unlocalizedName = fluidName;
        this.still = still;
        this.flowing = flowing;
    }

    /** Stand-in convenience: textures at minecraft:blocks/<name>_still / _flow. */
    public Fluid(String fluidName) {
        this(fluidName, new ResourceLocation("minecraft", "blocks/" + fluidName + "_still"), new ResourceLocation("minecraft", "blocks/" + fluidName + "_flow"));
    }

    public final String getName() { return fluidName; }

    public Fluid setUnlocalizedName(String name) {
        unlocalizedName = name;
        return this;
    }

    public String getUnlocalizedName() { return "fluid." + unlocalizedName; }

    public String getUnlocalizedName(FluidStack stack) { return getUnlocalizedName(); }

    public String getLocalizedName(FluidStack stack) { return I18n.func_74838_a(getUnlocalizedName()); }

    public ResourceLocation getStill() { return still; }

    public ResourceLocation getFlowing() { return flowing; }

    public int getTemperature() { return temperature; }

    public Fluid setTemperature(int temperature) {
        this.temperature = temperature;
        return this;
    }

    @Override
    public String toString() { return "Fluid[" + fluidName + "]"; }
}
