// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.gui.GuiForTile (plain replacement, see README).
package ru.nikitavov.starngelib.api.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.gui.components.guiComponent.GuiComponent;

/**
 * Screen of a tile. Background: the texture drawn at (guiLeft, guiTop), xSize x ySize, then the gui
 * components. drawScreen (func_73863_a): the container screen, then drawTip(mouseX, mouseY) once per
 * frame (the components' tips; subclasses add theirs), then the tooltip of the hovered slot's stack.
 * A screen that calls drawTip again after super draws its tips a second time, on top of the first
 * (the same picture). initGui forgets the components added before.
 */
public class GuiForTile<T extends TileEntity, C extends ContainerForTile<T>> extends GuiContainer {
    public final T tile;
    protected final C container;
    protected final EntityPlayer player;
    protected final ResourceLocation texture;
    protected final List<GuiComponent> guiComponents = new ArrayList<>();

    public GuiForTile(EntityPlayer player, T tile, C container, ResourceLocation texture) {
        super(container);
        this.player = player;
        this.tile = tile;
        this.container = container;
        this.texture = texture;
    }

    @Override
    public void func_73866_w_() {
        guiComponents.clear();
        super.func_73866_w_();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        drawTip(mouseX, mouseY);
        func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        if (texture != null) {
            bindTexture(texture);
            func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
        }
        for (GuiComponent c : guiComponents) c.draw(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    protected void drawTip(int mouseX, int mouseY) {
        for (GuiComponent c : guiComponents) c.drawTip(mouseX, mouseY);
    }

    public void addGuiComponent(GuiComponent component) {
        guiComponents.add(component);
    }

    public List<GuiComponent> getGuiComponents() {
        return guiComponents;
    }

    public void bindTexture(ResourceLocation location) {
        Minecraft mc = field_146297_k != null ? field_146297_k : Minecraft.func_71410_x();
        if (mc != null) mc.func_110434_K().func_110577_a(location);
    }

    public int getGuiLeftPos() {
        return field_147003_i;
    }

    public int getGuiTopPos() {
        return field_147009_r;
    }
}
