/*
 * Passive generator whose output is all or nothing. getPowerLevel returns the full basePowerGen()
 * only when the block at the position reached from the tile's own position through func_177984_a
 * is Blocks.field_150380_bt, and createModel draws one full cube.
 */
package com.dravinix.mteu.core.generator;

import com.dravinix.mteu.core.generator.base.BaseGenerator;
import com.dravinix.mteu.tile.generator.base.TilePassiveGeneratorMk;
import com.rwtema.extrautils2.backend.model.BoxModel;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class DragonEggGenerator extends BaseGenerator {

    /**
     * Forwards capsInput unchanged to BaseGenerator and uses the CONSTANT multiplier, whereas
     * WindGenerator passes PowerMultipliers.WIND.
     */
    public DragonEggGenerator(float basePower, float... capsInput) {
        super("dragon_egg", basePower, IWorldPowerMultiplier.CONSTANT, capsInput);
    }

    @Override
    public float getPowerLevel(TilePassiveGeneratorMk generator, World world) {
        // Any other block at that spot yields exactly 0, with no partial value in between.
        return world.func_180495_p(generator.func_174877_v().func_177984_a()).func_177230_c() == Blocks.field_150380_bt ? basePowerGen() : 0;
    }

    @Override
    public void createModel(BoxModel model, boolean inv, String textureSet) {
        String base = getTexturePath("panel_egg", textureSet);
        String side = getTexturePath("panel_egg_side", textureSet);

        // side indices: 0 = down, 1 = up
        model.addBoxI(0, 0, 0, 16, 16, 16, side)
                .setTextureSides(0, base, 1, base);
    }
}
