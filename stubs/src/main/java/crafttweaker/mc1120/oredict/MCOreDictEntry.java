// Stand-in for CraftTweaker's crafttweaker.mc1120.oredict.MCOreDictEntry (plain replacement, see README).
package crafttweaker.mc1120.oredict;

import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.item.IngredientStack;
import crafttweaker.api.oredict.IOreDictEntry;
import crafttweaker.mc1120.item.MCItemStack;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** `<ore:name>`: amount 1, matches any stack of the entry's items (read from OreDictionary when asked). */
public class MCOreDictEntry implements IOreDictEntry {
    private final String name;

    public MCOreDictEntry(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public IIngredient amount(int amount) {
        return new IngredientStack(this, amount);
    }

    @Override
    public boolean matches(IItemStack item) {
        if (item == null || !(item.getInternal() instanceof ItemStack)) return false;
        ItemStack other = (ItemStack) item.getInternal();
        if (other.func_190916_E() < 1) return false;
        for (ItemStack ore : OreDictionary.getOres(name)) {
            if (MCItemStack.sameItem(ore, other)) return true;
        }
        return false;
    }

    /** The entry itself, as CraftTweaker gives it. */
    @Override
    public Object getInternal() {
        return this;
    }

    /** Copies of the entry's stacks at amount 1. */
    @Override
    public IItemStack[] getItemArray() {
        List<ItemStack> ores = OreDictionary.getOres(name);
        IItemStack[] out = new IItemStack[ores.size()];
        for (int i = 0; i < out.length; i++) out[i] = new MCItemStack(ores.get(i)).amount(1);
        return out;
    }

    @Override
    public String toString() {
        return "<ore:" + name + ">";
    }
}
