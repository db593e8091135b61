// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.FontRenderer (plain replacement, see README).
package net.minecraft.client.gui;

import java.util.List;

/**
 * Draws nothing: each drawn string is added to {@link #sink} (set by the screen being drawn, or by
 * any caller that wants the text); with no sink the text is not kept. Width is 6 px per visible
 * character (formatting codes "§x" count 0).
 */
public class FontRenderer {
    public int field_78288_b = 9;
    public List<String> sink;

    /** Sets the sink and returns the previous one. */
    public List<String> setSink(List<String> newSink) {
        List<String> old = sink;
        sink = newSink;
        return old;
    }

    public int func_175065_a(String text, float x, float y, int color, boolean shadow) {
        if (text == null) return 0;
        if (sink != null) sink.add(text);
        return (int) x + func_78256_a(text) + (shadow ? 1 : 0);
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return func_175065_a(text, x, y, color, false);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return func_175065_a(text, x, y, color, true);
    }

    public int func_78256_a(String text) {
        if (text == null) return 0;
        int chars = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) i++;
            else chars++;
        }
        return chars * 6;
    }
}
