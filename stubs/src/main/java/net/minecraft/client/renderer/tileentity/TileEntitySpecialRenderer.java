// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer (plain replacement, see README).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
    /** render: draws nothing by default. */
    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    }

    /** getWorld: the client world (vanilla asks the renderer dispatcher, which holds it). */
    protected World func_178459_a() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc == null ? null : mc.field_71441_e;
    }
}
