// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.Gui (plain replacement, see README).
package net.minecraft.client.gui;

/** Drawing primitives: shapes draw nothing; strings go to the font renderer (and so its sink). */
public class Gui {
    public float field_73735_i;

    public void func_73729_b(int x, int y, int u, int v, int w, int h) {
    }

    public void func_175174_a(float x, float y, int u, int v, int w, int h) {
    }

    public static void func_146110_a(int x, int y, float u, float v, int w, int h, float texW, float texH) {
    }

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
    }

    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
    }

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, x, y, color);
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, x - font.func_78256_a(text) / 2, y, color);
    }
}
