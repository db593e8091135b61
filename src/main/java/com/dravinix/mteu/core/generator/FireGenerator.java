/*
 * Passive generator that yields the full basePowerGen() only when the block reached through
 * func_177977_b is Blocks.field_150480_ab, and 0 otherwise; its tooltip calls this being placed
 * over fire. createModel builds a hollow frame of four thin walls with the fire texture on their
 * outer faces and a flat spinning-fan plane at mid height. addInformation adds its own line before
 * the shared lines from BaseGenerator.
 */
package com.dravinix.mteu.core.generator;

import com.dravinix.mteu.core.generator.base.BaseGenerator;
import com.dravinix.mteu.tile.generator.base.TilePassiveGeneratorMk;
import com.rwtema.extrautils2.backend.model.BoxModel;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;
import com.rwtema.extrautils2.utils.Lang;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class FireGenerator extends BaseGenerator {

    public FireGenerator(float basePower, float... capsInput) {
        super("fire", basePower, IWorldPowerMultiplier.CONSTANT, capsInput);
    }

    @Override
    public float getPowerLevel(TilePassiveGeneratorMk generator, World world) {
        return world.func_180495_p(generator.func_174877_v().func_177977_b()).func_177230_c() == Blocks.field_150480_ab ? basePowerGen() : 0;
    }

    @Override
    public void createModel(BoxModel model, boolean inv, String textureSet) {
        String side = getTexturePath("panel_base", textureSet);
        String top = getTexturePath("panel_fire", textureSet);

        // side indices: 2 = north, 3 = south, 4 = west, 5 = east
        model.addBoxI(0, 0, 0, 16, 16, 1, side)
                .setTextureSides(2, top);
        // Each wall is one unit thick in a 16-unit cube. The first wall spans z 0..1 and this one
        // z 15..16, while the next two cover x 0..1 and x 15..16 only between z 1 and z 15, so no
        // corner is covered twice.
        model.addBoxI(0, 0, 15, 16, 16, 16, side)
                .setTextureSides(3, top);
        model.addBoxI(0, 0, 1, 1, 16, 15, side)
                .setTextureSides(4, top);
        model.addBoxI(15, 0, 1, 16, 16, 15, side)
                .setTextureSides(5, top);

        // Zero-height box at y = 8 that spans 1..15 inside the walls. setInvisible hides four of
        // its faces and leaves indices 0 and 1 (down and up) visible, drawn in the cutout layer.
        model.addBoxI(1, 8, 1, 15, 8, 15, "fan_spinning")
                .setInvisible(false, false, true, true, true, true)
                .setLayer(BlockRenderLayer.CUTOUT);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void addInformation(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        // Added before the super call, so this line comes ahead of the shared tooltip lines.
        tooltip.add(Lang.translate("Operates when placed over fire."));
        super.addInformation(stack, playerIn, tooltip, advanced);
    }
}
