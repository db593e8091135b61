// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.MathHelper (plain replacement, see README).
package net.minecraft.util.math;

/** Plain java.lang.Math underneath (vanilla uses lookup tables; results differ only in the last digits). */
public final class MathHelper {
    private MathHelper() {}

    public static float func_76126_a(float v) { return (float) Math.sin(v); }
    public static float func_76134_b(float v) { return (float) Math.cos(v); }
    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }
    public static float func_76129_c(float v) { return (float) Math.sqrt(v); }
    public static int func_76128_c(double v) { return (int) Math.floor(v); }
    public static int func_76143_f(double v) { return (int) Math.ceil(v); }
    public static int func_76125_a(int v, int min, int max) { return v < min ? min : v > max ? max : v; }
    public static float func_76131_a(float v, float min, float max) { return v < min ? min : v > max ? max : v; }
    public static double func_151237_a(double v, double min, double max) { return v < min ? min : v > max ? max : v; }
}
