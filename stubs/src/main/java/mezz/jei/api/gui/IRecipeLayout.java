// Stand-in for JEI's mezz.jei.api.gui.IRecipeLayout (plain replacement, see README).
package mezz.jei.api.gui;

public interface IRecipeLayout {
    IGuiItemStackGroup getItemStacks();
}
