// Stand-in for Minecraft 1.12.2's net.minecraft.client.Minecraft (plain replacement, see README).
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

/**
 * The client singleton. It exists only after {@link #standInStart()} (the loader calls it on the
 * CLIENT side); {@link #func_71410_x()} is null before that and after {@link #standInStop()}.
 */
public class Minecraft {
    /** Screen size handed to setWorldAndResolution by displayGuiScreen. */
    public static final int STAND_IN_WIDTH = 427, STAND_IN_HEIGHT = 240;

    private static Minecraft instance;

    public final TextureManager field_71446_o = new TextureManager();
    public final FontRenderer field_71466_p = new FontRenderer();
    /** The client world; the caller sets it. */
    public World field_71441_e;
    /** The client player; may stay null. */
    public EntityPlayerSP field_71439_g;
    /** currentScreen */
    public GuiScreen field_71462_r;

    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();
    private final RenderItem renderItem = new RenderItem();

    protected Minecraft() {
    }

    /** Stand-in: creates a fresh client singleton (replacing any earlier one) and returns it. */
    public static Minecraft standInStart() {
        instance = new Minecraft();
        return instance;
    }

    /** Stand-in: forgets the client singleton (e.g. before a dedicated-server load in the same JVM). */
    public static void standInStop() {
        instance = null;
    }

    @Nullable
    public static Minecraft func_71410_x() {
        return instance;
    }

    public BlockColors func_184125_al() {
        return blockColors;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    /** displayGuiScreen: closes the old screen, stores the new one and sizes (initialises) it. */
    public void func_147108_a(@Nullable GuiScreen screen) {
        if (field_71462_r != null && field_71462_r != screen) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, STAND_IN_WIDTH, STAND_IN_HEIGHT);
    }
}
