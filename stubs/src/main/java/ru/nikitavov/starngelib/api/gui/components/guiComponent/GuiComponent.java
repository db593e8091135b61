// Stand-in for StrangeLib's GUI component base (plain replacement, see README).
package ru.nikitavov.starngelib.api.gui.components.guiComponent;

import ru.nikitavov.starngelib.api.gui.GuiForTile;

/** Part of a GuiForTile: drawn with the background, its tip asked from drawTip. */
public abstract class GuiComponent {
    protected final GuiForTile<?, ?> gui;

    protected GuiComponent(GuiForTile<?, ?> gui) {
        this.gui = gui;
    }

    public void draw(int mouseX, int mouseY, float partialTicks) {
    }

    public void drawTip(int mouseX, int mouseY) {
    }
}
