// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.IRecipe (plain replacement, see README).
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
    boolean func_77569_a(InventoryCrafting inv, World world);

    ItemStack func_77572_b(InventoryCrafting inv);

    ItemStack func_77571_b();

    default boolean func_194133_a(int width, int height) { return true; }

    /** Nothing stays behind in the grid (no container items in the stand-in). */
    default NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
        return NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
    }

    default boolean func_192399_d() { return false; }

    default String func_193358_e() { return ""; }
}
