/*
 * Passive generator that gives the full basePowerGen() only when both positions in sides pass
 * func_175623_d, and returns 0 as soon as either fails. Its multiplier is PowerMultipliers.WIND
 * rather than the CONSTANT one the other generators here use, and the tooltip ties its boost to
 * rain. createModel builds a frame with bottom and top slabs, walls at both x edges and a vertical
 * fan plane between them.
 */
package com.dravinix.mteu.core.generator;

import com.dravinix.mteu.core.generator.base.BaseGenerator;
import com.dravinix.mteu.tile.generator.base.TilePassiveGeneratorMk;
import com.rwtema.extrautils2.backend.model.BoxModel;
import com.rwtema.extrautils2.power.PowerMultipliers;
import com.rwtema.extrautils2.utils.Lang;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class WindGenerator extends BaseGenerator {

    /**
     * Checked south first, then north; the order only decides which check fails first, not the
     * result.
     */
    final EnumFacing[] sides = {EnumFacing.SOUTH, EnumFacing.NORTH};

    public WindGenerator(float basePower, float... capsInput) {
        super("wind", basePower, PowerMultipliers.WIND, capsInput);
    }

    @Override
    public float getPowerLevel(TilePassiveGeneratorMk gen, World world) {
        // Returns on the first failing side, so both must pass before any output is given.
        for (EnumFacing facing : sides) {
            if (!world.func_175623_d(gen.func_174877_v().func_177972_a(facing))) {
                return 0;
            }
        }
        return basePowerGen();
    }

    @Override
    public void createModel(BoxModel model, boolean inv, String textureSet) {
        String side = getTexturePath("panel_base", textureSet);
        String top = getTexturePath("panel_air", textureSet);

        // side indices: 0 = down, 1 = up
        model.addBoxI(0, 0, 0, 16, 1, 16, side)
                .setTextureSides(0, top);
        model.addBoxI(0, 15, 0, 16, 16, 16, side)
                .setTextureSides(1, top);

        model.addBoxI(0, 1, 0, 1, 15, 16, side);
        model.addBoxI(15, 1, 0, 16, 15, 16, side);

        // Zero-depth plane at z = 8 inside the frame. Faces 2 and 3 (north and south) stay
        // visible, and the other four are hidden.
        model.addBoxI(1, 1, 8, 15, 15, 8, "fan_spinning")
                .setInvisible(true, true, false, false, true, true)
                .setLayer(BlockRenderLayer.CUTOUT);
    }

    @Override
    public void addInformation(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        tooltip.add(Lang.translate("Generates power from wind."));
        tooltip.add(Lang.translate("Power boosted by rain."));
        tooltip.add(Lang.translate("North/south blocks must be clear"));
        super.addInformation(stack, playerIn, tooltip, advanced);
    }
}
