/*
 * Client-side screen for the in-world burn recipe tile. It shows a title, one slot frame, a
 * horizontal progress arrow, an energy bar and a problem icon, with tooltips over the energy bar
 * and the problem icon. The foreground pass draws the title and then binds the texture before the
 * frame, the progress, the energy bar and the problem icon, in that order. The tooltip checks and
 * the icon both read tile.problemIndex and treat only 0 to 4 as a valid problem. The energy values
 * come from the tile's synced ClientEnergyStorageComponent.
 */
package com.dravinix.mteu.gui.inworldcrafting;

import com.dravinix.mteu.container.inworldcrafting.ContainerBurnRecipe;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.component.ClientEnergyStorageComponent;
import com.dravinix.mteu.tile.inworldcrafting.TileBurnRecipe;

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

@SideOnly(Side.CLIENT)
public final class GuiBurnRecipe extends GuiForTileUpgrade<TileBurnRecipe, ContainerBurnRecipe> {
    private final static ResourceLocation texture = new ResourceLocation(Registrar.INSTANCE.getModId(), "textures/gui/container/iwc_burn.png");

    public GuiBurnRecipe(EntityPlayer player, TileBurnRecipe tile) {
        super(player, tile, new ContainerBurnRecipe(player, tile), texture);
        this.field_146999_f = 230;
        this.field_147000_g = 212;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        initUpgradeTooltip(213, 8, 10, 10);
    }

    @Override
    protected void drawTip(int mouseX, int mouseY) {
        super.drawTip(mouseX, mouseY);
        // The first box covers the energy bar frame at offset 47,97 with size 136x18. The second
        // box covers the 18x18 problem icon at 186,97. The two boxes do not overlap, so at most
        // one tooltip is drawn.
        if (mouseX > field_147003_i + 47 && mouseX < field_147003_i + 47 + 136 && mouseY > field_147009_r + 97 && mouseY < field_147009_r + 97 + 18) {
            drawEnergyTip(mouseX, mouseY);
        } else if (mouseX > field_147003_i + 186  && mouseX < field_147003_i + 186 + 18 && mouseY > field_147009_r + 97 && mouseY < field_147009_r + 97 + 18) {
            drawProblemTip(mouseX, mouseY);
        }
    }

    private void drawEnergyTip(int mouseX, int mouseY) {
        List<String> info = new ArrayList<>();
        ClientEnergyStorageComponent energy = tile.syncInventoryEnergy;
        info.add(I18n.func_135052_a("tip.rf.stored",energy.energyStored));
        info.add(I18n.func_135052_a("tip.rf.max",energy.maxEnergyStored));
        func_146283_a(info, mouseX, mouseY);
    }

    private void drawProblemTip(int mouseX, int mouseY) {
        if (tile.problemIndex <0 || tile.problemIndex>4) {
            return;
        }
        List<String> info = new ArrayList<>();
        // The key is built by appending the index, so index 3 reads
        // "tip.recipe_processor.problem3".
        info.add(I18n.func_135052_a("tip.recipe_processor.problem"+tile.problemIndex));
        func_146283_a(info, mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
        // The title is centred by subtracting half its pixel width from half the panel width. For
        // a 60 px wide name that is 115 - 30 = 85. The colour is HSB hue 0, saturation 0.5 and
        // brightness 0.5, and the text is drawn with a shadow.
        field_146289_q.func_175065_a(I18n.func_135052_a(tile.getInventoryName()), (field_146999_f >> 1) - (field_146289_q.func_78256_a(I18n.func_135052_a(tile.getInventoryName())) >> 1), 0f, Color.HSBtoRGB(0f, 0.5f, 0.5f), true);
        // The colour is reset to white before the textured quads, so they are drawn untinted after
        // the coloured text.
        GlStateManager.func_179124_c(1F, 1F, 1F);
        field_146297_k.field_71446_o.func_110577_a(texture);
        // The slot frame, 18x58, comes from column u 238 of the texture; the problem icons are
        // stacked in that column below row 58.
        func_73729_b(26, 37, 238, 0, 18, 58);
        drawProgress();
        drawEnergyBar();
        drawProblem();
    }

    private void drawProgress() {
        field_146297_k.field_71446_o.func_110577_a(texture);

        float progress = tile.progress;
        float maxProgress = tile.getMaxProgress();

        // This skips drawing when there is no recipe length or no progress yet, which also avoids
        // dividing by zero.
        if (maxProgress <= 0 || progress <= 0) {
            return;
        }
        // The progress ratio is capped at 1 and scaled to 58 px. For example, progress 30 of 120
        // gives 0.25 × 58 = 14.5, which rounds to 15 px of the 10 px tall arrow.
        int pixels = Math.round(Math.min(progress / maxProgress, 1) * 58);
        func_73729_b(86, 61, 0, 212, pixels, 10);
    }

    private void drawEnergyBar() {
        // When the recipe uses no energy, both the bar and its frame are hidden.
        if (tile.getRfConsumption() <= 0) { return; }
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
        this.func_73729_b(47, 97, 120,222, 136, 18);

        ClientEnergyStorageComponent energy = tile.syncInventoryEnergy;
        int stored = energy.energyStored;
        int max = energy.maxEnergyStored;
        float percentage = max == 0 ? 0F : (float) stored / (float) max;
        int pixels = Math.round(134F * percentage);
        // The fill is inset 1 px inside the 136x18 frame, so at most 134 px can show. For example,
        // 750 of 1000 gives 100.5, which rounds to 101 px.
        this.func_73729_b(48, 98, 122, 240, pixels, 16);
    }

    private void drawProblem() {
        if (tile.problemIndex <0 || tile.problemIndex>4) {
            return;
        }
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
        // Each problem icon is 18 px tall and starts just below the slot frame, so index 2 reads
        // from v 58 + 36 = 94.
        this.func_73729_b(186, 97, 238,58+18*tile.problemIndex, 18, 18);
    }
}
