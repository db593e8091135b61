// Stand-in for JEI's mezz.jei.api.gui.IDrawableBuilder (plain replacement, see README).
package mezz.jei.api.gui;

public interface IDrawableBuilder {
    IDrawableAnimated buildAnimated(int ticksPerCycle, IDrawableAnimated.StartDirection startDirection, boolean inverted);
}
