// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.RenderItem (plain replacement, see README).
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

/** Draws nothing. */
public class RenderItem {
    public float field_77023_b;

    public void func_180450_b(ItemStack stack, int x, int y) {
    }

    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType type) {
    }
}
