/*
 * Passive generator that adds up power from every qualifying block beside the tile, looking in the
 * directions of EnumFacing.field_176754_o. A neighbour qualifies only when isWater accepts it,
 * isWater rejects the block above it, and its level is not 0. Each such neighbour adds (strength +
 * 1) eighths of basePowerGen(), so the output grows with the number of qualifying neighbours.
 * createModel draws a cube with a distinct top and a small fan overlay, and addInformation lists
 * three lines before BaseGenerator's.
 */
package com.dravinix.mteu.core.generator;

import com.dravinix.mteu.core.generator.base.BaseGenerator;
import com.dravinix.mteu.tile.generator.base.TilePassiveGeneratorMk;
import com.rwtema.extrautils2.backend.model.BoxModel;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;
import com.rwtema.extrautils2.utils.Lang;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WaterGenerator extends BaseGenerator {

    public WaterGenerator(float basePower, float... capsInput) {
        super("water", basePower, IWorldPowerMultiplier.CONSTANT, capsInput);
    }

    @Override
    public float getPowerLevel(TilePassiveGeneratorMk gen, World world) {
        float power = 0;
        for (EnumFacing facing : EnumFacing.field_176754_o) {
            BlockPos pos = gen.func_174877_v().func_177972_a(facing);

            IBlockState blockState = world.func_180495_p(pos);
            Block block = blockState.func_177230_c();
            if (isWater(block)) {
                // If the block directly above the neighbour is also accepted by isWater, that
                // neighbour is skipped whatever its level.
                Block blockTop = world.func_180495_p(pos.func_177984_a()).func_177230_c();
                if (!isWater(blockTop)) {
                    // Level 0 gives strength = 8 and is skipped, which fits the tooltip's rule on
                    // source blocks. Level 1 gives strength = 7 and adds 8/8 of basePowerGen().
                    // Level 7 gives strength = 1 and adds 2/8.
                    int strength = 8 - blockState.func_177229_b(BlockLiquid.field_176367_b);
                    if (strength < 8)
                        power += (strength + 1) * basePowerGen() / 8f;
                }
            }
        }
        // Stays 0 when no neighbour qualifies.
        return power;
    }

    @Override
    public void createModel(BoxModel model, boolean inv, String textureSet) {
        String side = getTexturePath("panel_base", textureSet);
        String top = getTexturePath("panel_water", textureSet);
        // side index 1 = up
        model.addBoxI(0, 0, 0, 16, 16, 16, side)
                .setTextureSides(1, top);
        // Second box at offset 0.0 over the cube that carries the small fan texture in the cutout
        // layer, with some of its faces hidden by setInvisible(3).
        model.addBoxOverlay(0.0f)
                .setTexture("fan_spinning_small")
                .setInvisible(3)
                .setLayer(BlockRenderLayer.CUTOUT);
    }

    @Override
    public void addInformation(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {
        tooltip.add(Lang.translate("Gives GP for adjacent flowing water blocks."));
        tooltip.add(Lang.translate("The higher the level, the more GP."));
        tooltip.add(Lang.translate("Source/full water blocks do not count."));
        super.addInformation(stack, player, tooltip, advanced);
    }

    /**
     * Accepts exactly two block constants and is used both for the neighbour and for the block
     * above it.
     */
    private boolean isWater(Block block) {
        return block == Blocks.field_150355_j || block == Blocks.field_150358_i;
    }
}
