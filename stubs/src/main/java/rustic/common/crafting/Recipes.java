// Stand-in for Rustic's rustic.common.crafting.Recipes (plain replacement, see README).
package rustic.common.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraftforge.fluids.Fluid;

/** Rustic's recipe lists; empty until something (a test, a stand-in script) adds recipes. */
public final class Recipes {
    public static HashMap<Fluid, IEvaporatingBasinRecipe> evaporatingRecipesMap = new HashMap<>();
    public static List<ICrushingTubRecipe> crushingTubRecipes = new ArrayList<>();

    private Recipes() {
    }
}
