// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.inventory.GuiContainer (plain replacement, see README).
package net.minecraft.client.gui.inventory;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

/**
 * A container screen: drawScreen calls the background layer, notes the slot under the mouse, then
 * the foreground layer. Slots and items themselves draw nothing.
 */
public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;
    public Container field_147002_h;
    /** hoveredSlot: the slot under the mouse in the last frame, or null. */
    protected Slot field_147006_u;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        if (field_146297_k != null && field_146297_k.field_71439_g != null) {
            field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        }
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        field_147006_u = null;
        for (Slot slot : field_147002_h.field_75151_b) {
            if (slot.func_111238_b() && func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY)) {
                field_147006_u = slot;
            }
        }
        func_146979_b(mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** drawGuiContainerForegroundLayer */
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** renderHoveredToolTip: the tooltip of the stack in the slot under the mouse, if any. */
    protected void func_191948_b(int mouseX, int mouseY) {
        if (field_147006_u != null && field_147006_u.func_75216_d()) {
            func_146285_a(field_147006_u.func_75211_c(), mouseX, mouseY);
        }
    }

    /** isPointInRegion: (x, y, w, h) relative to the GUI's corner, with vanilla's 1 px margin. */
    protected boolean func_146978_c(int x, int y, int w, int h, int pointX, int pointY) {
        int px = pointX - field_147003_i;
        int py = pointY - field_147009_r;
        return px >= x - 1 && px < x + w + 1 && py >= y - 1 && py < y + h + 1;
    }

    @Nullable
    public Slot getSlotUnderMouse() {
        return field_147006_u;
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k != null && field_146297_k.field_71439_g != null) {
            field_147002_h.func_75134_a(field_146297_k.field_71439_g);
        }
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    public int getGuiLeft() {
        return field_147003_i;
    }

    public int getGuiTop() {
        return field_147009_r;
    }

    public int getXSize() {
        return field_146999_f;
    }

    public int getYSize() {
        return field_147000_g;
    }
}
