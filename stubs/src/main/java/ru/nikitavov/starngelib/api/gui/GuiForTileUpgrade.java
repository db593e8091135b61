// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.gui.GuiForTileUpgrade (plain replacement, see README).
package ru.nikitavov.starngelib.api.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.container.ContainerForTile;
import ru.nikitavov.starngelib.api.gui.components.guiComponent.ContourComponent;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;

/**
 * Screen of an upgradeable tile. initUpgradeTooltip(x, y, w, h) (GUI-relative): while the mouse is
 * in that box, drawTip shows a tooltip: a heading ("gui.starngelib.upgrades" when translated, else
 * "Upgrades:") and the translated name (unlocalized name + ".name") of each upgrade type the tile
 * has a module for.
 */
public class GuiForTileUpgrade<T extends TileEntity, C extends ContainerForTile<T>> extends GuiForTile<T, C> {
    protected ContourComponent.Square upgradeTooltip;

    public GuiForTileUpgrade(EntityPlayer player, T tile, C container, ResourceLocation texture) {
        super(player, tile, container, texture);
    }

    public void initUpgradeTooltip(int x, int y, int width, int height) {
        upgradeTooltip = new ContourComponent.Square(field_147003_i + x, field_147009_r + y, width, height);
    }

    @Override
    protected void drawTip(int mouseX, int mouseY) {
        super.drawTip(mouseX, mouseY);
        if (upgradeTooltip == null || !upgradeTooltip.isBound(mouseX, mouseY) || !(tile instanceof TileWithUpgrade)) return;
        List<String> lines = new ArrayList<>();
        lines.add(I18n.func_188566_a("gui.starngelib.upgrades") ? I18n.func_135052_a("gui.starngelib.upgrades") : "Upgrades:");
        for (UpgradeType type : ((TileWithUpgrade) tile).getUpgradeComponent().getUpgradeTypes())
            lines.add(I18n.func_135052_a(type.getUnlocalizedName() + ".name"));
        func_146283_a(lines, mouseX, mouseY);
    }
}
