/*
 * Draws the drying chamber's screen from client-side values on TileDryingChamber: a fluid gauge
 * for tankInput, a progress bar, an energy bar and a problem icon, each with its own tooltip.
 * Initialisation adds the gauge. The foreground pass draws the title and then the three draw
 * helpers. drawTip picks a tooltip by which rectangle holds the mouse; those rectangles are the
 * ones the helpers draw into, so change both together.
 */
package com.dravinix.mteu.gui.rustic;

import com.dravinix.mteu.container.rustic.ContainerDryingChamber;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.component.ClientEnergyStorageComponent;
import com.dravinix.mteu.tile.rustic.TileDryingChamber;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.GuiForTile;
import ru.nikitavov.starngelib.api.gui.components.guiComponent.FluidGuiComponent;

public final class GuiDryingChamber extends GuiForTile<TileDryingChamber, ContainerDryingChamber> {

    private static final ResourceLocation texture = new ResourceLocation(Registrar.INSTANCE.getModId(), "textures/gui/container/rustic_drying.png");

    public GuiDryingChamber(final EntityPlayer player, final TileDryingChamber tile) {
        super(player, tile, new ContainerDryingChamber(player, tile), texture);
        this.field_146999_f = 230;
        this.field_147000_g = 212;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // The 16 by 56 gauge at offset 27,38 sits inside the 18 by 58 frame drawn at 26,37,
        // leaving a one-pixel border.
        this.addGuiComponent(new FluidGuiComponent(this, this.field_147003_i + 27, this.field_147009_r + 38, 56, 16, 27, 38, 16, 56, this.tile.tankInput));
    }

    @Override
    protected void drawTip(int mouseX, int mouseY) {
        super.drawTip(mouseX, mouseY);
        // Bounds are strict, so edge pixels count as outside: the energy hotspot covers offsets 48
        // to 182 by 98 to 114, and the problem hotspot starts at 187, so the two never overlap.
        if (mouseX > this.field_147003_i + 47 && mouseX < this.field_147003_i + 47 + 136 && mouseY > this.field_147009_r + 97 && mouseY < this.field_147009_r + 97 + 18) {
            drawEnergyTip(mouseX, mouseY);
        } else if (mouseX > this.field_147003_i + 186 && mouseX < this.field_147003_i + 186 + 18 && mouseY > this.field_147009_r + 97 && mouseY < this.field_147009_r + 97 + 18) {
            drawProblemTip(mouseX, mouseY);
        }
    }

    private void drawEnergyTip(final int mouseX, final int mouseY) {
        List<String> info = new ArrayList<>();
        ClientEnergyStorageComponent energy = tile.syncInventoryEnergy;
        info.add(I18n.func_135052_a("tip.rf.stored", energy.energyStored));
        info.add(I18n.func_135052_a("tip.rf.max", energy.maxEnergyStored));
        this.func_146283_a(info, mouseX, mouseY);
    }

    private void drawProblemTip(final int mouseX, final int mouseY) {
        // Same 0 to 4 bound as drawProblem, so a tooltip shows only alongside an icon and the key
        // always ends in a digit from 0 to 4.
        if (tile.problemIndex < 0 || tile.problemIndex > 4) return;
        List<String> info = new ArrayList<>();
        info.add(I18n.func_135052_a("tip.recipe_processor.problem" + tile.problemIndex));
        this.func_146283_a(info, mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(final int mouseX, final int mouseY) {
        super.func_146979_b(mouseX, mouseY);

        // Centred: with field_146999_f at 230 and a title 50 pixels wide, x is 115 - 25 = 90.
        this.field_146289_q.func_175065_a(I18n.func_135052_a(this.tile.getInventoryName()), (this.field_146999_f >> 1) - (this.field_146289_q.func_78256_a(I18n.func_135052_a(this.tile.getInventoryName())) >> 1), 0.0f, Color.HSBtoRGB(0.61111111f, 0.2f, 1.f), true);
        GlStateManager.func_179124_c(1, 1, 1);


        this.field_146297_k.field_71446_o.func_110577_a(texture);
        this.func_73729_b(26, 37, 238, 0, 18, 58);

        this.drawProgress();
        this.drawEnergyBar();
        this.drawProblem();
    }

    private void drawProgress() {
        this.field_146297_k.field_71446_o.func_110577_a(texture);
        float progress = this.tile.progress;
        float maxProgress = this.tile.getMaxProgress();
        if (maxProgress <= 0 || progress <= 0) return;
        // The early return above avoids dividing by zero; the ratio is capped at 1, so progress 30
        // of 120 gives 0.25 * 60 = 15 pixels.
        int pixels = Math.round(Math.min(progress / maxProgress, 1) * 60);
        this.func_73729_b(44, 60, 0, 212, pixels, 29);
    }

    private void drawEnergyBar() {
        if (this.tile.getRfConsumption() <= 0) return;
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
        this.func_73729_b(47, 97, 120, 222, 136, 18);
        ClientEnergyStorageComponent energy = tile.syncInventoryEnergy;
        int stored = energy.energyStored;
        int max = energy.maxEnergyStored;
        float percentage = max == 0 ? 0 : (float) stored / (float) max;
        // The fill is two pixels narrower than the 136-wide background and starts one pixel in;
        // 5000 of 20000 stored gives 0.25 * 134 = 33.5, rounded to 34.
        int pixels = Math.round(percentage * 134);
        this.func_73729_b(48, 98, 122, 240, pixels, 16);
    }

    private void drawProblem() {
        if (tile.problemIndex < 0 || tile.problemIndex > 4) return;
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
        // Icons sit in 18-pixel rows from texture row 58, just below the 58-row frame region, so
        // index 0 reads row 58 and index 4 row 130.
        this.func_73729_b(186, 97, 238, 58 + tile.problemIndex * 18, 18, 18);
    }
}
