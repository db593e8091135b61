/*
 * Draws the all-in-one passive generator's tile as a core item floating above the block and turned
 * toward the viewer, with five generator items orbiting it on three rings. The render method
 * pushes one matrix and draws the core. It then shrinks the frame and calls drawParallel,
 * rightToLeft and leftToRight, and each of these wraps its own push and pop. Ring angles come from
 * world time plus the tile's animation offset, so tiles with different offsets orbit out of phase.
 */
package com.dravinix.mteu.client;

import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.generator.TileAllInOnePassiveGenerator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;

public class AioRenderer extends TileEntitySpecialRenderer<TileAllInOnePassiveGenerator> {

    private static final double cosinPeriod = Math.PI * 2.0D;
    /**
     * This is 2π × 52.25, and 52.25 is the small ring's divisor. Wrapping world time by it moves
     * the ring angle by exactly one full turn, so the orbit never jumps. bigRingPeriod and
     * big2RingPeriod pair with 32 and 20 in the same way.
     */
    private static final double smallRingPeriod = 328.2964323001334D;
    private static final double bigRingPeriod = 201.06192982974676D;
    private static final double big2RingPeriod = 125.66370614359172D;
    private final ItemStack aioCore = new ItemStack(RegistrarHolder.aioCore);
    /**
     * Slots 0 and 1 ride the small ring, slots 2 and 3 the first big ring, and slot 4 the second
     * big ring.
     */
    private final ItemStack[] generators = {
            RegistrarHolder.passiveGeneratorMk3.newStack(1, 0),
            RegistrarHolder.passiveGeneratorMk3.newStack(1, 1),
            RegistrarHolder.passiveGeneratorMk3.newStack(1, 2),
            RegistrarHolder.passiveGeneratorMk3.newStack(1, 3),
            RegistrarHolder.passiveGeneratorMk3.newStack(1, 4)
    };

    public AioRenderer() {
    }

    @Override
    public void func_192841_a(TileAllInOnePassiveGenerator te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        Minecraft minecraft = Minecraft.func_71410_x();
        RenderItem renderItem = minecraft.func_175599_af();
        int timeOffset = te.getAnimationOffset();
        // x and z are the block's offset from the camera, so this is the horizontal bearing to the
        // viewer, and the rotation below turns the core about the vertical axis to follow it.
        double angle = -MathHelper.func_181159_b(z + 0.5D, x + 0.5D);
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x + 0.5D, y + 1.5D, z + 0.5D);
        GlStateManager.func_179114_b(((float) (angle * 180.0D / Math.PI)) - 90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179139_a(0.6D, 0.6D, 0.6D);
        renderItem.func_181564_a(this.aioCore, ItemCameraTransforms.TransformType.FIXED);
        // This factor applies on top of the 0.6 above and carries into everything drawn after it,
        // including the second 0.75 below.
        GlStateManager.func_179139_a(0.75D, 0.75D, 0.75D);

        // The small ring turns one radian every 52.25 ticks. For example, world time 1000 with
        // offset 0 and partialTicks 0 gives 15.11 / 52.25 ≈ 0.289 rad, so the item sits at about
        // (0.719, 0.214) in ring units.
        float smallTime = (float) ((this.func_178459_a().func_82737_E() % smallRingPeriod + timeOffset % smallRingPeriod + partialTicks) / 52.25D % smallRingPeriod);
        float smallRingX = MathHelper.func_76134_b(smallTime) * 0.75F;
        float smallRingY = MathHelper.func_76126_a(smallTime) * 0.75F;
        drawParallel(smallRingX, smallRingY, renderItem);

        // The big rings are drawn in a frame turned a quarter turn about the vertical and shrunk
        // again, so they sit at 0.6 × 0.75 × 0.75 ≈ 0.34 of the core's scale.
        GlStateManager.func_179114_b(90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179139_a(0.75D, 0.75D, 0.75D);

        // At one radian every 32 ticks, a full orbit takes about 201 ticks. The second big ring
        // divides by 20, so its orbit takes about 126 ticks.
        float bigTime = (float) ((this.func_178459_a().func_82737_E() % bigRingPeriod + timeOffset % bigRingPeriod + partialTicks) / 32.0D % bigRingPeriod);
        float bigRingX = MathHelper.func_76134_b(bigTime) * 1.2F;
        float bigRingY = MathHelper.func_76126_a(bigTime) * 1.2F;
        rightToLeft(bigRingX, bigRingY, renderItem);
        float bigTime2 = (float) ((this.func_178459_a().func_82737_E() % big2RingPeriod + timeOffset % big2RingPeriod + partialTicks) / 20.0D % big2RingPeriod);
        bigRingX = MathHelper.func_76134_b(bigTime2) * 1.2F;
        bigRingY = MathHelper.func_76126_a(bigTime2) * 1.2F;
        leftToRight(bigRingX, bigRingY, renderItem);
        // This matches the push at the top of the method. Each helper opens and closes its own
        // inner pair, so one ring's offsets never carry into the next.
        GlStateManager.func_179121_F();
    }

    private void rightToLeft(float bigRingX, float bigRingY, RenderItem renderItem) {
        GlStateManager.func_179094_E();
        // z follows y here, which tilts this ring out of the vertical plane.
        GlStateManager.func_179109_b(bigRingX, bigRingY, bigRingY);
        renderItem.func_181564_a(generators[2], ItemCameraTransforms.TransformType.FIXED);

        // Stepping back by twice the offset lands on the mirror point, so generators 2 and 3 stay
        // on opposite sides of the core.
        GlStateManager.func_179109_b(bigRingX * -2.0F, bigRingY * -2.0F, bigRingY * -2.0F);
        renderItem.func_181564_a(generators[3], ItemCameraTransforms.TransformType.FIXED);
        GlStateManager.func_179121_F();
    }

    private void leftToRight(float bigRingX, float bigRingY, RenderItem renderItem) {
        GlStateManager.func_179094_E();
        // Only one item rides this ring, and halving y while negating it on z gives a tilt that
        // differs from the other big ring.
        GlStateManager.func_179137_b(bigRingX, bigRingY * 0.5D, -bigRingY);
        renderItem.func_181564_a(generators[4], ItemCameraTransforms.TransformType.FIXED);
        GlStateManager.func_179121_F();
    }

    private void drawParallel(float smallRingX, float smallRingY, RenderItem renderItem) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(smallRingX, smallRingY, 0.0F);
        renderItem.func_181564_a(generators[0], ItemCameraTransforms.TransformType.FIXED);

        // This is the same mirror step as in rightToLeft, but it keeps both items in the plane z =
        // 0.
        GlStateManager.func_179109_b(smallRingX * -2.0F, smallRingY * -2.0F, 0.0F);
        renderItem.func_181564_a(generators[1], ItemCameraTransforms.TransformType.FIXED);
        GlStateManager.func_179121_F();
    }
}
