/*
 * Client-side screen for a fluid-to-item in-world crafting tile, drawn from one texture over its
 * container. Init adds a fluid gauge bound to the tile's input tank and an upgrade tooltip area.
 * Each foreground pass draws the centred title, a tank overlay, then progress, energy and problem
 * graphics from tile values synced to the client. Tooltips are chosen by mouse position: the
 * energy bar region lists stored and maximum energy, the icon region shows a localized problem
 * message.
 */
package com.dravinix.mteu.gui.inworldcrafting;

import com.dravinix.mteu.container.inworldcrafting.ContainerFluidToItemRecipe;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.component.ClientEnergyStorageComponent;
import com.dravinix.mteu.tile.inworldcrafting.TileFluidToItemRecipe;

import java.awt.Color;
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
import ru.nikitavov.starngelib.api.gui.components.guiComponent.FluidGuiComponent;

@SideOnly(Side.CLIENT)
public final class GuiFluidToItemRecipe extends GuiForTileUpgrade<TileFluidToItemRecipe, ContainerFluidToItemRecipe> {

    private static final ResourceLocation texture = new ResourceLocation(Registrar.INSTANCE.getModId(), "textures/gui/container/iwc_fluid_to_item.png");

    public GuiFluidToItemRecipe(EntityPlayer player, TileFluidToItemRecipe tile) {
        super(player, tile, new ContainerFluidToItemRecipe(player, tile), texture);
        // Panel is 230 by 212 pixels; the caption is centred using this width.
        field_146999_f = 230;
        field_147000_g = 212;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The first position is screen-absolute (window origin plus 27,38), while the later 27,38
        // repeats the same spot relative to the window.
        addGuiComponent(new FluidGuiComponent(this, field_147003_i + 27, field_147009_r + 38, 56, 16, 27, 38, 16, 56, tile.tankInput));
        initUpgradeTooltip(213, 8, 10, 10);
    }

    @Override
    protected void drawTip(int mouseX, int mouseY) {
        //Test if hovering over FE bar or problem icon
        super.drawTip(mouseX, mouseY);
        // Bounds are exclusive and match the drawn graphics: window-relative x 47 to 183 and y 97
        // to 115 is the 136 by 18 energy frame, and x 186 to 204 is the 18 by 18 problem icon.
        if (mouseX > field_147003_i + 47 && mouseX < field_147003_i + 47 + 136 && mouseY > field_147009_r + 97 && mouseY < field_147009_r + 97 + 18) {
            drawEnergyTip(mouseX, mouseY);
        } else if (mouseX > field_147003_i + 186 && mouseX < field_147003_i + 186 + 18 && mouseY > field_147009_r + 97 && mouseY < field_147009_r + 97 + 18) {
            drawProblemTip(mouseX, mouseY);
        }

    }

    private void drawEnergyTip(int mouseX, int mouseY) {
        final List<String> info = new ArrayList<>();
        final ClientEnergyStorageComponent energy = tile.syncInventoryEnergy;
        info.add(I18n.func_135052_a("tip.rf.stored", energy.energyStored));
        info.add(I18n.func_135052_a("tip.rf.max", energy.maxEnergyStored));
        func_146283_a(info, mouseX, mouseY);
    }

    private void drawProblemTip(int mouseX, int mouseY) {
        // Only indices 0 to 4 have a message key, the same range drawProblem renders, so any other
        // value shows no tooltip.
        if (tile.problemIndex >= 0 && tile.problemIndex <= 4) {
            final List<String> info = new ArrayList<>();
            info.add(I18n.func_135052_a("tip.recipe_processor.problem" + tile.problemIndex));
            func_146283_a(info, mouseX, mouseY);
        }
    }

    /**
     * Draw functions
     */

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);

        //  Machine caption
        field_146289_q.func_175065_a(I18n.func_135052_a(tile.getInventoryName()), (field_146999_f >> 1) - (field_146289_q.func_78256_a(I18n.func_135052_a(tile.getInventoryName())) >> 1), 0, Color.HSBtoRGB(0.013888889f, 0.3f, 0.5f), true);

        //  Reset color
        GlStateManager.func_179124_c(1, 1, 1);

        //Bind texture
        field_146297_k.field_71446_o.func_110577_a(texture);
        // Foreground coordinates are window-relative; this 18 by 58 overlay from column 238 sits
        // over the tank gauge.
        func_73729_b(26, 37, 238, 0, 18, 58);

        //Draw progressbar
        drawProgress();

        drawEnergyBar();

        drawProblem();
    }

    private void drawProgress() {
        //Bind texture
        field_146297_k.field_71446_o.func_110577_a(texture);
        float progress = tile.progress;
        float maxProgress = tile.getMaxProgress();
        // Skipping a non-positive maximum avoids dividing by zero, and nothing is drawn before
        // progress starts.
        if (maxProgress <= 0 || progress <= 0)
            return;
        // Progress 50 of 200 gives 0.25, so 25 of the 100-pixel arrow; progress beyond the maximum
        // is clamped to the full 100.
        int pixels = Math.round(100 * Math.min(progress / maxProgress, 1));

        func_73729_b(44, 44, 0, 212, pixels, 44);
    }

    private void drawEnergyBar() {
        // The bar is hidden entirely when the tile consumes no energy.
        if (tile.getRfConsumption() <= 0)
            return;

        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);

        func_73729_b(47, 97, 120, 222, 136, 18);

        ClientEnergyStorageComponent energy = tile.syncInventoryEnergy;
        int stored = energy.energyStored;
        int max = energy.maxEnergyStored;
        float percentage = max == 0 ? 0 : ((float) stored / (float) max);
        // The fill is 134 wide inside the 136-wide frame, offset one pixel; 5000 of 20000 stored
        // gives 33.5, rounded to 34.
        int pixels = Math.round(134 * percentage);
        func_73729_b(48, 98, 122, 240, pixels, 16);
    }

    private void drawProblem() {
        if (tile.problemIndex >= 0 && tile.problemIndex <= 4) {
            Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
            // Icons are stacked 18 pixels apart starting at v=58, just below the tank overlay in
            // the same column; index 2 reads from v=94.
            func_73729_b(186, 97, 238, 58 + tile.problemIndex * 18, 18, 18);
        }
    }

}
