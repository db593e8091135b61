// Stand-in for JEI's mezz.jei.api.IJeiHelpers (plain replacement, see README).
package mezz.jei.api;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
