// Stand-in for JEI's mezz.jei.api.gui.IDrawableStatic (plain replacement, see README).
package mezz.jei.api.gui;

public interface IDrawableStatic extends IDrawable {
}
