// Stand-in for JEI's mezz.jei.api.IGuiHelper (plain replacement, see README).
package mezz.jei.api;

import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableBuilder;
import mezz.jei.api.gui.IDrawableStatic;

import net.minecraft.util.ResourceLocation;

/**
 * Declares three of JEI's helper methods; JEI's interface has more.
 */
public interface IGuiHelper {
    IDrawableStatic createDrawable(ResourceLocation resource, int u, int v, int width, int height);

    IDrawable createDrawableIngredient(Object ingredient);

    IDrawableBuilder drawableBuilder(ResourceLocation resource, int u, int v, int width, int height);
}
