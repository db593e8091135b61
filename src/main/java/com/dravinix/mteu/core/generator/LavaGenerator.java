/*
 * Passive generator whose output scales with the liquid level of matching blocks beside it.
 * getPowerLevel looks in each direction of EnumFacing.field_176754_o and keeps the highest 8 -
 * level among neighbours equal to Blocks.field_150353_l or field_150356_k. It returns that
 * strength as eighths of basePowerGen(). createModel draws one cube with a distinct texture on its
 * bottom and top, and addInformation puts its own line ahead of BaseGenerator's.
 */
package com.dravinix.mteu.core.generator;

import com.dravinix.mteu.core.generator.base.BaseGenerator;
import com.dravinix.mteu.tile.generator.base.TilePassiveGeneratorMk;
import com.rwtema.extrautils2.backend.entries.IItemStackMaker;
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
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class LavaGenerator extends BaseGenerator implements IItemStackMaker {

    public LavaGenerator(float basePower, float... capsInput) {
        super("lava", basePower, IWorldPowerMultiplier.CONSTANT, capsInput);
    }

    @Override
    public float getPowerLevel(TilePassiveGeneratorMk gen, World world) {
        float strength = 0;
        // Neighbours are not added together: only the best one counts, so two neighbours at level
        // 0 give the same output as one.
        for (EnumFacing enumFacing : EnumFacing.field_176754_o) {
            BlockPos blockPos = gen.func_174877_v().func_177972_a(enumFacing);
            // Block states are read through gen.func_145831_w() rather than the world parameter,
            // unlike WaterGenerator, which uses the parameter.
            IBlockState state = gen.func_145831_w().func_180495_p(blockPos);
            Block block = state.func_177230_c();

            if (block == Blocks.field_150353_l || block == Blocks.field_150356_k) {
                // The level property is read only after the block check, since field_176367_b is a
                // BlockLiquid property. A level above 8 gives a negative difference, which
                // Math.max discards, so strength never drops below 0.
                Integer level = state.func_177229_b(BlockLiquid.field_176367_b);
                // 8 - 0 -> 8
                // 8 - 1 -> 7
                strength = Math.max(strength, 8 - level);
                // Returns early once strength is 8, since no later neighbour can raise it.
                if (strength == 8)
                    return basePowerGen();
            }
        }
        // For example, a best level of 2 gives strength = 6, so the output is 6/8 = 75% of
        // basePowerGen(). With no matching neighbour, strength stays 0 and the output is 0.
        return basePowerGen() * strength / 8f;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void addInformation(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        tooltip.add(Lang.translate("Operates when adjacent to lava."));
        super.addInformation(stack, playerIn, tooltip, advanced);
    }

    @Override
    public void createModel(BoxModel model, boolean inv, String textureSet) {
        String side = getTexturePath("panel_base", textureSet);
        String top = getTexturePath("panel_lava", textureSet);

        // side indices: 0 = down, 1 = up
        model.addBoxI(0, 0, 0, 16, 16, 16, side)
                .setTextureSides(0, top, 1, top);
    }

    @Override
    public ItemStack newStack() {
        return null;
    }
}
