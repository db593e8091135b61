// Stand-in for CraftTweaker's crafttweaker.mc1120.item.MCItemStack (plain replacement, see README).
package crafttweaker.mc1120.item;

import crafttweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * An IItemStack over a Minecraft ItemStack. matches: same item, same metadata (this stack's
 * wildcard metadata matches any), and at least this stack's count. NBT is not compared (chosen:
 * the mod's ingredients carry none).
 */
public class MCItemStack implements IItemStack {
    private final ItemStack stack;

    public MCItemStack(ItemStack stack) {
        this.stack = stack;
    }

    /** True when {@code pattern} (metadata may be the wildcard) names the same item as {@code stack}. */
    public static boolean sameItem(ItemStack pattern, ItemStack stack) {
        if (pattern.func_190926_b() || stack.func_190926_b()) return false;
        if (pattern.func_77973_b() != stack.func_77973_b()) return false;
        int meta = pattern.func_77960_j();
        return meta == OreDictionary.WILDCARD_VALUE || meta == stack.func_77960_j();
    }

    @Override
    public boolean isEmpty() {
        return stack.func_190926_b();
    }

    @Override
    public int getAmount() {
        return stack.func_190916_E();
    }

    @Override
    public IItemStack amount(int amount) {
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(amount);
        return new MCItemStack(copy);
    }

    @Override
    public boolean matches(IItemStack item) {
        if (item == null || !(item.getInternal() instanceof ItemStack)) return false;
        ItemStack other = (ItemStack) item.getInternal();
        return sameItem(stack, other) && other.func_190916_E() >= stack.func_190916_E();
    }

    /** The wrapped ItemStack itself (not a copy). */
    @Override
    public Object getInternal() {
        return stack;
    }

    @Override
    public IItemStack[] getItemArray() {
        return new IItemStack[]{this};
    }

    @Override
    public String toString() {
        if (stack.func_190926_b()) return "<minecraft:air>";
        Object name = stack.func_77973_b().getRegistryName();
        String s = "<" + name + ":" + stack.func_77960_j() + ">";
        return stack.func_190916_E() == 1 ? s : s + " * " + stack.func_190916_E();
    }
}
