// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.Material (plain replacement, see README).
package net.minecraft.block.material;

/** Only the flags the stand-ins read: solid, liquid, replaceable. */
public class Material {
    public static final Material field_151579_a = new Material(false, false, true);  // AIR
    public static final Material field_151577_b = new Material(true, false, false);  // GRASS
    public static final Material field_151578_c = new Material(true, false, false);  // GROUND
    public static final Material field_151575_d = new Material(true, false, false);  // WOOD
    public static final Material field_151576_e = new Material(true, false, false);  // ROCK
    public static final Material field_151573_f = new Material(true, false, false);  // IRON
    public static final Material field_151574_g = new Material(true, false, false);  // ANVIL
    public static final Material field_151586_h = new Material(false, true, true);   // WATER
    public static final Material field_151587_i = new Material(false, true, true);   // LAVA
    public static final Material field_151584_j = new Material(true, false, false);  // LEAVES
    public static final Material field_151585_k = new Material(false, false, false); // PLANTS
    public static final Material field_151580_n = new Material(true, false, false);  // CLOTH
    public static final Material field_151581_o = new Material(false, false, true);  // FIRE
    public static final Material field_151595_p = new Material(true, false, false);  // SAND
    public static final Material field_151594_q = new Material(false, false, false); // CIRCUITS
    public static final Material field_151592_s = new Material(true, false, false);  // GLASS
    public static final Material field_151590_u = new Material(true, false, false);  // TNT
    public static final Material field_151589_v = new Material(true, false, false);  // CORAL
    public static final Material field_151588_w = new Material(true, false, false);  // ICE
    public static final Material field_151566_D = new Material(true, false, false);  // DRAGON_EGG

    private final boolean solid, liquid, replaceable;

    /**
     * Minecraft's Material takes a MapColor and sets its flags through chained setters; here the
     * three flags are fixed at construction, and there are no other queries such as blocksMovement
     * or isOpaque.
     */
    public Material(boolean solid, boolean liquid, boolean replaceable) {
        this.solid = solid;
        this.liquid = liquid;
        this.replaceable = replaceable;
    }

    public boolean func_76220_a() { return solid; }
    public boolean func_76224_d() { return liquid; }
    public boolean func_76222_j() { return replaceable; }
}
