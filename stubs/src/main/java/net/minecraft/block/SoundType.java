// Stand-in for Minecraft 1.12.2's net.minecraft.block.SoundType (plain replacement, see README).
package net.minecraft.block;

/** Volume and pitch only: the stand-in plays no sounds. */
public class SoundType {
    public static final SoundType field_185848_a = new SoundType(1.0F, 1.0F); // WOOD
    public static final SoundType field_185849_b = new SoundType(1.0F, 1.0F); // GROUND
    public static final SoundType field_185850_c = new SoundType(1.0F, 1.0F); // PLANT
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F); // STONE
    public static final SoundType field_185852_e = new SoundType(1.0F, 1.5F); // METAL
    public static final SoundType field_185853_f = new SoundType(1.0F, 1.0F); // GLASS
    public static final SoundType field_185854_g = new SoundType(1.0F, 1.0F); // CLOTH
    public static final SoundType field_185855_h = new SoundType(1.0F, 1.0F); // SAND

    private final float volume, pitch;

    public SoundType(float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
    }

    public float func_185843_a() { return volume; }
    public float func_185847_b() { return pitch; }
}
