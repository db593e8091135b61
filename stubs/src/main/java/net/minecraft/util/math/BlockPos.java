// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.BlockPos (plain replacement, see README).
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

import java.util.ArrayList;
import java.util.List;

public class BlockPos implements Comparable<BlockPos> {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }

    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz);
    }
    /**
     * Always a new object, even for a zero offset, where vanilla returns this.
     */
    public BlockPos func_177963_a(double dx, double dy, double dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos func_177971_a(BlockPos o) { return func_177982_a(o.x, o.y, o.z); }
    public BlockPos func_177973_b(BlockPos o) { return func_177982_a(-o.x, -o.y, -o.z); }

    public BlockPos func_177984_a() { return func_177981_b(1); }
    public BlockPos func_177981_b(int n) { return func_177967_a(EnumFacing.UP, n); }
    public BlockPos func_177977_b() { return func_177979_c(1); }
    public BlockPos func_177979_c(int n) { return func_177967_a(EnumFacing.DOWN, n); }
    public BlockPos func_177978_c() { return func_177964_d(1); }
    public BlockPos func_177964_d(int n) { return func_177967_a(EnumFacing.NORTH, n); }
    public BlockPos func_177968_d() { return func_177970_e(1); }
    public BlockPos func_177970_e(int n) { return func_177967_a(EnumFacing.SOUTH, n); }
    public BlockPos func_177976_e() { return func_177985_f(1); }
    public BlockPos func_177985_f(int n) { return func_177967_a(EnumFacing.WEST, n); }
    public BlockPos func_177974_f() { return func_177965_g(1); }
    public BlockPos func_177965_g(int n) { return func_177967_a(EnumFacing.EAST, n); }
    public BlockPos func_177972_a(EnumFacing f) { return func_177967_a(f, 1); }
    public BlockPos func_177967_a(EnumFacing f, int n) {
        return func_177982_a(f.func_82601_c() * n, f.func_96559_d() * n, f.func_82599_e() * n);
    }

    public BlockPos func_185334_h() { return this; }

    public double func_177954_c(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }
    public double func_177951_i(BlockPos o) { return func_177954_c(o.x, o.y, o.z); }
    public double func_177957_d(double px, double py, double pz) { return func_177954_c(px - 0.5, py - 0.5, pz - 0.5); }

    /** 26 bits x, 12 bits y, 26 bits z, as vanilla packs them. */
    public long func_177986_g() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) y & 0xFFFL) << 26 | ((long) z & 0x3FFFFFFL);
    }

    public static BlockPos func_177969_a(long v) {
        int x = (int) (v << 0 >> 38);
        int y = (int) (v << 26 >> 52);
        int z = (int) (v << 38 >> 38);
        return new BlockPos(x, y, z);
    }

    /** Every position in the box spanned by the two corners (inclusive). */
    public static Iterable<BlockPos> func_177980_a(BlockPos a, BlockPos b) {
        List<BlockPos> out = new ArrayList<>();
        // Built all at once with x outermost and z innermost; vanilla iterates lazily with x
        // changing fastest, then y, then z.
        for (int i = Math.min(a.x, b.x); i <= Math.max(a.x, b.x); i++)
            for (int j = Math.min(a.y, b.y); j <= Math.max(a.y, b.y); j++)
                for (int k = Math.min(a.z, b.z); k <= Math.max(a.z, b.z); k++)
                    out.add(new BlockPos(i, j, k));
        return out;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BlockPos)) return false;
        BlockPos p = (BlockPos) o;
        return x == p.x && y == p.y && z == p.z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override
    public int compareTo(BlockPos o) {
        if (y != o.y) return Integer.compare(y, o.y);
        if (z != o.z) return Integer.compare(z, o.z);
        return Integer.compare(x, o.x);
    }

    @Override
    public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
