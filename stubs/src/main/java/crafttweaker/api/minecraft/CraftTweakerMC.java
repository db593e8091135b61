// Stand-in for CraftTweaker's crafttweaker.api.minecraft.CraftTweakerMC (plain replacement, see README).
package crafttweaker.api.minecraft;

import crafttweaker.api.item.IItemStack;
import crafttweaker.api.oredict.IOreDictEntry;
import crafttweaker.mc1120.item.MCItemStack;
import crafttweaker.mc1120.oredict.MCOreDictEntry;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public final class CraftTweakerMC {
    private CraftTweakerMC() {
    }

    /** Wraps the stack itself (no copy); null for a null or empty stack. */
    @Nullable
    public static IItemStack getIItemStack(@Nullable ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return null;
        return new MCItemStack(stack);
    }

    /** The script's `<ore:name>`: an entry over the stand-in OreDictionary (looked up when used). */
    public static IOreDictEntry getOreDict(String name) {
        return new MCOreDictEntry(name);
    }
}
