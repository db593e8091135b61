// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.gui.components.guiComponent.ContourComponent (plain replacement, see README).
package ru.nikitavov.starngelib.api.gui.components.guiComponent;

/** A screen area (absolute coordinates). */
public abstract class ContourComponent {
    public abstract boolean isBound(int mouseX, int mouseY);

    /** Rectangle x..x+width-1, y..y+height-1. */
    public static class Square extends ContourComponent {
        public final int x;
        public final int y;
        public final int width;
        public final int height;

        public Square(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean isBound(int mouseX, int mouseY) {
            return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        }
    }
}
