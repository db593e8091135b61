// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumFacing (plain replacement, see README).
package net.minecraft.util;

import java.util.Locale;

public enum EnumFacing implements IStringSerializable {
    DOWN(1, -1, 0, -1, 0), UP(0, -1, 0, 1, 0), NORTH(3, 2, 0, 0, -1),
    SOUTH(2, 0, 0, 0, 1), WEST(5, 1, -1, 0, 0), EAST(4, 3, 1, 0, 0);

    public static final EnumFacing[] field_82609_l = values();
    /** Ordered by horizontal index: SOUTH, WEST, NORTH, EAST. */
    public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};

    private final int opposite, horizontalIndex, dx, dy, dz;

    EnumFacing(int opposite, int horizontalIndex, int dx, int dy, int dz) {
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public int func_176745_a() { return ordinal(); }
    public int func_176736_b() { return horizontalIndex; }
    public EnumFacing func_176734_d() { return values()[opposite]; }
    public int func_82601_c() { return dx; }
    public int func_96559_d() { return dy; }
    public int func_82599_e() { return dz; }
    public Axis func_176740_k() { return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z; }

    /** Clockwise seen from above (N, E, S, W); vertical faces are returned unchanged. */
    public EnumFacing func_176746_e() {
        // Vanilla throws IllegalStateException for UP and DOWN instead.
        return horizontalIndex < 0 ? this : field_176754_o[(horizontalIndex + 1) & 3];
    }

    public EnumFacing func_176735_f() {
        // UP and DOWN come back unchanged here; vanilla throws IllegalStateException for them.
        return horizontalIndex < 0 ? this : field_176754_o[(horizontalIndex + 3) & 3];
    }

    public static EnumFacing func_82600_a(int index) { return field_82609_l[Math.abs(index % 6)]; }
    public static EnumFacing func_176731_b(int index) { return field_176754_o[Math.abs(index % 4)]; }
    public static EnumFacing func_176733_a(double angle) { return func_176731_b((int) Math.floor(angle / 90.0 + 0.5) & 3); }

    public static EnumFacing func_176739_a(String name) {
        if (name == null) return null;
        for (EnumFacing f : values()) if (f.func_176610_l().equals(name.toLowerCase(Locale.ROOT))) return f;
        return null;
    }

    @Override
    public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }

    @Override
    public String toString() { return func_176610_l(); }

    public enum Axis implements IStringSerializable {
        X, Y, Z;

        public boolean func_176722_c() { return this != Y; }
        public boolean func_176720_b() { return this == Y; }

        @Override
        public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }
    }
}
