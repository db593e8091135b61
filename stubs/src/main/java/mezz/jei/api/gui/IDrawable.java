// Stand-in for JEI's mezz.jei.api.gui.IDrawable (plain replacement, see README).
package mezz.jei.api.gui;

import net.minecraft.client.Minecraft;

public interface IDrawable {
    // Width and height are read by mezz.jei.JeiRunner's describe().
    int getWidth();

    int getHeight();

    void draw(Minecraft minecraft, int xOffset, int yOffset);
}
