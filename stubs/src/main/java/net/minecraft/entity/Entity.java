// Stand-in for Minecraft 1.12.2's net.minecraft.entity.Entity (plain replacement, see README).
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import java.util.UUID;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public boolean field_70128_L;
    protected UUID field_96093_i = UUID.randomUUID();
    private boolean sneaking;

    public Entity(World world) { this.field_70170_p = world; }

    public World func_130014_f_() { return field_70170_p; }
    /**
     * Vanilla returns the custom name or a translated entity name, while this stub returns the
     * Java class's simple name.
     */
    public String func_70005_c_() { return getClass().getSimpleName(); }
    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }
    public UUID func_110124_au() { return field_96093_i; }
    public void func_70106_y() { field_70128_L = true; }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u + 0.5, field_70161_v); }
}
