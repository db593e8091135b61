// Stand-in for JEI's mezz.jei.api.gui.IGuiItemStackGroup (plain replacement, see README).
package mezz.jei.api.gui;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

/**
 * Stands alone here; JEI's extends IGuiIngredientGroup.
 */
public interface IGuiItemStackGroup {
    void init(int slotIndex, boolean input, int xPosition, int yPosition);

    void set(int slotIndex, @Nullable ItemStack ingredient);

    void set(int slotIndex, @Nullable List<ItemStack> ingredients);
}
