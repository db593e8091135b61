// Stand-in for Minecraft 1.12.2's net.minecraft.world.ColorizerGrass (plain replacement, see README).
package net.minecraft.world;

/**
 * Vanilla samples a colour-map texture that the stand-in does not have; this blends between a dry
 * yellow-green, a cool green and a lush green by temperature and (temperature-scaled) rainfall.
 */
public final class ColorizerGrass {
    private ColorizerGrass() {}

    public static int func_77480_a(double temperature, double rainfall) {
        double t = Math.max(0, Math.min(1, temperature));
        double r = Math.max(0, Math.min(1, rainfall)) * t;
        int dry = 0xBFB755, cold = 0x80B497, lush = 0x47CD33;
        double wDry = t - r, wCold = 1 - t, wLush = r;
        int red = (int) Math.round(((dry >> 16) & 255) * wDry + ((cold >> 16) & 255) * wCold + ((lush >> 16) & 255) * wLush);
        int green = (int) Math.round(((dry >> 8) & 255) * wDry + ((cold >> 8) & 255) * wCold + ((lush >> 8) & 255) * wLush);
        int blue = (int) Math.round((dry & 255) * wDry + (cold & 255) * wCold + (lush & 255) * wLush);
        return (Math.min(255, red) << 16) | (Math.min(255, green) << 8) | Math.min(255, blue);
    }
}
