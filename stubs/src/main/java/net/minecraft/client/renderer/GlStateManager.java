// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.GlStateManager (plain replacement, see README).
package net.minecraft.client.renderer;

/** No GL here: every call is a no-op. */
public class GlStateManager {
    /**
     * Unlike Minecraft's class, which sets and caches OpenGL state, this keeps nothing, so
     * misordered or unpaired calls go unnoticed.
     */
    public static void func_179147_l() { }

    public static void func_179084_k() { }

    public static void func_179094_E() { }

    public static void func_179121_F() { }

    public static void func_179109_b(float x, float y, float z) { }

    public static void func_179137_b(double x, double y, double z) { }

    public static void func_179114_b(float angle, float x, float y, float z) { }

    public static void func_179139_a(double x, double y, double z) { }

    public static void func_179152_a(float x, float y, float z) { }

    public static void func_179124_c(float r, float g, float b) { }

    public static void func_179131_c(float r, float g, float b, float a) { }

    public static void func_179143_c(int func) { }

    public static void func_179140_f() { }

    public static void func_179145_e() { }

    public static void func_179126_j() { }

    public static void func_179097_i() { }
}
