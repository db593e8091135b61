// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiScreen (plain replacement, see README).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;

/**
 * A screen that draws nothing but keeps, for the last frame drawn with {@link #drawFrame}, the
 * text drawn through its font renderer ({@link #drawnText}) and the tooltips ({@link #drawnTooltips}).
 */
public class GuiScreen extends Gui {
    private static boolean ctrlDown;
    private static boolean shiftDown;

    public Minecraft field_146297_k;
    public FontRenderer field_146289_q;
    public int field_146294_l;
    public int field_146295_m;

    public final List<String> drawnText = new ArrayList<String>();
    public final List<List<String>> drawnTooltips = new ArrayList<List<String>>();

    /** Stand-in: the keys isCtrlKeyDown / isShiftKeyDown report. */
    public static void setCtrlKeyDown(boolean down) {
        ctrlDown = down;
    }

    public static void setShiftKeyDown(boolean down) {
        shiftDown = down;
    }

    public static boolean func_146271_m() {
        return ctrlDown;
    }

    public static boolean func_146272_n() {
        return shiftDown;
    }

    /** setWorldAndResolution */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() {
    }

    /** drawScreen */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** onGuiClosed */
    public void func_146281_b() {
    }

    /** updateScreen */
    public void func_73876_c() {
    }

    /** doesGuiPauseGame */
    public boolean func_73868_f() {
        return true;
    }

    /** drawDefaultBackground */
    public void func_146276_q_() {
    }

    /**
     * Stand-in: draws one frame. Sizes the screen first if nobody did (against the client
     * singleton, or a lone font renderer without one), clears the kept text and tooltips, then
     * calls drawScreen with the font renderer's sink set to {@link #drawnText}.
     */
    public void drawFrame(int mouseX, int mouseY) {
        if (field_146289_q == null) {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc != null) {
                func_146280_a(mc, Minecraft.STAND_IN_WIDTH, Minecraft.STAND_IN_HEIGHT);
            } else {
                field_146289_q = new FontRenderer();
                field_146294_l = Minecraft.STAND_IN_WIDTH;
                field_146295_m = Minecraft.STAND_IN_HEIGHT;
                func_73866_w_();
            }
        }
        drawnText.clear();
        drawnTooltips.clear();
        List<String> old = field_146289_q.setSink(drawnText);
        try {
            func_73863_a(mouseX, mouseY, 0f);
        } finally {
            field_146289_q.setSink(old);
        }
    }

    /** drawHoveringText: keeps a copy of the lines (an empty list draws nothing). */
    public void func_146283_a(List<String> lines, int x, int y) {
        if (lines != null && !lines.isEmpty()) drawnTooltips.add(new ArrayList<String>(lines));
    }

    public void func_146279_a(String text, int x, int y) {
        func_146283_a(Collections.singletonList(text), x, y);
    }

    /** Forge's overload with an explicit font. */
    protected void drawHoveringText(List<String> lines, int x, int y, FontRenderer font) {
        func_146283_a(lines, x, y);
    }

    /** getItemToolTip: the stack's tooltip for the client player (NORMAL flag: no F3+H here). */
    public List<String> func_191927_a(ItemStack stack) {
        return stack.func_82840_a(field_146297_k == null ? null : field_146297_k.field_71439_g,
                ITooltipFlag.TooltipFlags.NORMAL);
    }

    /** renderToolTip */
    protected void func_146285_a(ItemStack stack, int x, int y) {
        func_146283_a(func_191927_a(stack), x, y);
    }
}
