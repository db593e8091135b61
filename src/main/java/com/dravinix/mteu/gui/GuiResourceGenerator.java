/*
 * Client-side screen for the resource generator, showing its synced energy as a vertical bar with
 * a hover tooltip. The constructor wires the tile to a new ContainerResourceGenerator and sets a
 * 230x212 panel. Each frame, the background pass runs with a GlStateManager toggle around it, and
 * the foreground pass adds the bar. After the whole screen is drawn, the screen checks the mouse
 * position for tooltips. The bar and the tooltip both read the same ClientEnergyStorageComponent
 * on the tile, so they always show the same stored and maximum values.
 */
package com.dravinix.mteu.gui;

import com.dravinix.mteu.container.ContainerResourceGenerator;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileResourceGenerator;
import com.dravinix.mteu.tile.component.ClientEnergyStorageComponent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.gui.GuiForTileUpgrade;

@SideOnly(Side.CLIENT)
public class GuiResourceGenerator extends GuiForTileUpgrade<TileResourceGenerator, ContainerResourceGenerator> {
    private static final ResourceLocation texture = new ResourceLocation(Registrar.INSTANCE.getModId(), "textures/gui/container/resource_generator.png");

    public GuiResourceGenerator(EntityPlayer player, TileResourceGenerator tile) {
        super(player, tile, new ContainerResourceGenerator(player, tile), texture);
        field_146999_f = 230;
        field_147000_g = 212;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        initUpgradeTooltip(213, 8, 10, 10);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // The tooltip check runs after the full screen draw, so the tooltip is painted over
        // everything else.
        drawTip(mouseX, mouseY);
    }

    @Override
    protected void drawTip(int mouseX, int mouseY) {
        super.drawTip(mouseX, mouseY);
        // The hover box matches the bar drawn at panel offset 27,38 with size 16x56.
        // field_147003_i and field_147009_r are the panel origin, and the strict comparisons leave
        // out the border pixels.
        if (mouseX > field_147003_i + 27 && mouseX < field_147003_i + 27 + 16 && mouseY > field_147009_r + 38 && mouseY < field_147009_r + 38 + 56) {
            drawEnergyTip(mouseX, mouseY);
        }
    }

    protected void drawEnergyTip(int mouseX, int mouseY) {
        List<String> info = new ArrayList<>();
        ClientEnergyStorageComponent energy = tile.syncInventoryEnergy;
        // Both lines are localized keys formatted with the raw stored and maximum energy integers.
        info.add(I18n.func_135052_a("tip.rf.stored", energy.energyStored));
        info.add(I18n.func_135052_a("tip.rf.max", energy.maxEnergyStored));
        func_146283_a(info, mouseX, mouseY);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179147_l();
        super.func_146976_a(partialTicks, mouseX, mouseY);
        GlStateManager.func_179084_k();
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
        drawEnergyBar();
    }

    protected void drawEnergyBar() {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
        ClientEnergyStorageComponent energy = tile.syncInventoryEnergy;
        int stored = energy.energyStored;
        int max = energy.maxEnergyStored;
        // A maximum of zero yields an empty bar rather than a division by zero.
        float percentage = max == 0 ? 0F : (float) stored / (float) max;
        // The bar is 56 px tall, made of 14 segments of 4 px each. For example, 300 of 1000 gives
        // 16.8, which rounds to 17 px. That means 4 full segments starting at slot 10, so they
        // fill y 78 to 94, plus a 1 px partial segment.
        int pixels = Math.round(56F * percentage);
        int fullQuads = pixels / 4;
        int yOffsetQuads = 14 - fullQuads;
        int partialQuads = pixels % 4;

        // The bar fills bottom-up in 4-pixel segments, with a partial segment on top
        for (int i = yOffsetQuads; i < yOffsetQuads + fullQuads; i++) {
            this.func_73729_b(27, 38 + (i * 4), 0, 212, 16, 4);
        }

        if (partialQuads > 0) {
            // The partial segment is drawn directly above the topmost full segment. It takes the
            // bottom partialQuads rows of the 4 px strip at v 212..216; with 1 px, it draws at y
            // 77 from v 215.
            this.func_73729_b(27, 38 + (yOffsetQuads * 4) - partialQuads, 0, 216 - partialQuads, 16, partialQuads);
        }
    }
}
