// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.FMLCommonHandler (plain replacement, see README).
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private Side side = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /** The side the stand-in loader was started with (SERVER until a load says otherwise). */
    public Side getSide() {
        return side;
    }

    /** Chosen: no separate server thread here, so the effective side is the loaded side. */
    public Side getEffectiveSide() {
        return side;
    }

    void setSide(Side side) {
        this.side = side;
    }
}
