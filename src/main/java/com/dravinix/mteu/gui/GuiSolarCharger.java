/*
 * Client-side screen for the solar charger that shows the charger's power status as an icon with a
 * hover tooltip. The status comes from ContainerSolarCharger, not from the tile. Init builds the
 * hover square from the current panel origin, and drawTip uses that square to decide whether to
 * show the localized status text. The background pass draws the base texture, greys out both 4x3
 * slot grids while the status is inactive, and then draws the status icon at the same spot the
 * tooltip square covers. Nothing is drawn for the status when it is null.
 */
package com.dravinix.mteu.gui;

import com.dravinix.mteu.container.ContainerSolarCharger;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileSolarCharger;

import java.util.Locale;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.gui.GuiForTile;
import ru.nikitavov.starngelib.api.gui.components.guiComponent.ContourComponent;

@SideOnly(Side.CLIENT)
public class GuiSolarCharger extends GuiForTile<TileSolarCharger, ContainerSolarCharger> {
    private static final ResourceLocation texture = new ResourceLocation(Registrar.INSTANCE.getModId(), "textures/gui/container/solar_charger.png");
    private ContourComponent.Square tip;

    public GuiSolarCharger(EntityPlayer player, TileSolarCharger tile) {
        super(player, tile, new ContainerSolarCharger(player, tile), texture);
        field_146999_f = 230;
        field_147000_g = 212;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The square is rebuilt on every init because it holds absolute screen coordinates, and
        // those depend on the panel origin. drawTip reads this square and relies on init having
        // run first.
        tip = new ContourComponent.Square(field_147003_i + 107, field_147009_r + 63, 16, 16);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
    }

    @Override
    protected void drawTip(int mouseX, int mouseY) {
        super.drawTip(mouseX, mouseY);
        if (!tip.isBound(mouseX, mouseY)) {
            return;
        }

        TileSolarCharger.EnumPowerStatus powerStatus = ((ContainerSolarCharger) this.field_147002_h).status;

        if (powerStatus == null)
            return;
        // The key is built from the enum name, lowercased with Locale.ROOT, so the key does not
        // change with the user's locale. For example, RAIN becomes "tip.solar_charger.rain".
        func_146279_a(I18n.func_135052_a("tip.solar_charger." + powerStatus.name().toLowerCase(Locale.ROOT)), mouseX, mouseY);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179147_l();
        super.func_146976_a(partialTicks, mouseX, mouseY);
        GlStateManager.func_179084_k();
        // The texture is rebound after the superclass draw so that the overlay icons below sample
        // from this screen's sheet.
        bindTexture(texture);

        if (tile == null)
            return;

        TileSolarCharger.EnumPowerStatus status = ((ContainerSolarCharger) this.field_147002_h).status;

        if (status == null)
            return;

        if (!status.isActive) {
            for (int i = 0; i < 12; i++) {
                // Twelve 16x16 overlay tiles are laid out as 4 columns by 3 rows at a 20 px pitch,
                // once for each grid at x offsets 17 and 137. For example, i = 5 gives column 1
                // and row 1, which places it at offset 37,63 in the left grid.
                func_146110_a(field_147003_i + 17 + (i % 4) * 20, field_147009_r + 43 + (i / 4) * 20, 0, 240, 16, 16, 256, 256);
                func_146110_a(field_147003_i + 137 + (i % 4) * 20, field_147009_r + 43 + (i / 4) * 20, 0, 240, 16, 16, 256, 256);
            }
        }

        int id = 0;
        // The status picks a column in the 16 px icon row at v 240. SUN maps to 1, BLOCKED to 2,
        // RAIN to 3 and LAMP to 4, so RAIN reads u 48. Any other value keeps id 0 and draws no
        // icon.
        switch (status) {
            case SUN:
                id = 1;
                break;
            case BLOCKED:
                id = 2;
                break;
            case RAIN:
                id = 3;
                break;
            case LAMP:
                id = 4;
                break;
        }
        if (id > 0) {
            func_146110_a(field_147003_i + 107, field_147009_r + 63, 16 * id, 240, 16, 16, 256, 256);
        }
    }
}
