// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.FluidRegistry (plain replacement, see README).
package net.minecraftforge.fluids;

import javax.annotation.Nullable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Fluids by name; water and lava are always there. */
public abstract class FluidRegistry {
    public static final Fluid WATER = new Fluid("water").setUnlocalizedName("water");
    public static final Fluid LAVA = new Fluid("lava").setUnlocalizedName("lava").setTemperature(1300);

    private static final Map<String, Fluid> fluids = new LinkedHashMap<>();

    static {
        reset();
    }

    /** Stand-in: back to water and lava only (Loader re-entry). */
    public static void reset() {
        fluids.clear();
        fluids.put(WATER.getName(), WATER);
        fluids.put(LAVA.getName(), LAVA);
    }

    /** False when a fluid of that name is registered already (the first one stays). */
    public static boolean registerFluid(Fluid fluid) {
        if (fluids.containsKey(fluid.getName())) return false;
        fluids.put(fluid.getName(), fluid);
        return true;
    }

    public static boolean isFluidRegistered(Fluid fluid) {
        return fluid != null && fluids.get(fluid.getName()) == fluid;
    }

    public static boolean isFluidRegistered(String name) {
        return fluids.containsKey(name);
    }

    @Nullable
    public static Fluid getFluid(String name) {
        return name == null ? null : fluids.get(name);
    }

    @Nullable
    public static String getFluidName(Fluid fluid) {
        return fluid == null ? null : fluid.getName();
    }

    @Nullable
    public static String getFluidName(FluidStack stack) {
        return stack == null ? null : getFluidName(stack.getFluid());
    }

    /** null when no fluid has that name. */
    @Nullable
    public static FluidStack getFluidStack(String name, int amount) {
        Fluid fluid = getFluid(name);
        return fluid == null ? null : new FluidStack(fluid, amount);
    }

    public static Map<String, Fluid> getRegisteredFluids() {
        return Collections.unmodifiableMap(fluids);
    }
}
