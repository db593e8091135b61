/*
 * Defines the second tier of passive generators as one block whose generator-type property selects
 * one of five kinds: lava, water, wind, fire and dragon egg. Each enum constant wraps one
 * configured generator object. Power level, model building and tooltip calls are forwarded to that
 * object, so a kind's behaviour at this tier is set only by its constructor arguments. Item stacks
 * come from the registered Mk2 block, keyed by the type property. Every type creates a
 * TilePassiveGeneratorMk2 tile, and textures take the suffix "mk2".
 */
package com.dravinix.mteu.block.generator;

import com.dravinix.mteu.block.generator.base.BlockPassiveGeneratorMk;
import com.dravinix.mteu.core.generator.DragonEggGenerator;
import com.dravinix.mteu.core.generator.FireGenerator;
import com.dravinix.mteu.core.generator.LavaGenerator;
import com.dravinix.mteu.core.generator.WaterGenerator;
import com.dravinix.mteu.core.generator.WindGenerator;
import com.dravinix.mteu.core.generator.base.BaseGenerator;
import com.dravinix.mteu.core.generator.base.Generator;
import com.dravinix.mteu.core.generator.base.GeneratorType;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.generator.TilePassiveGeneratorMk2;
import com.dravinix.mteu.tile.generator.base.TilePassiveGeneratorMk;
import com.rwtema.extrautils2.backend.PropertyEnumSimple;
import com.rwtema.extrautils2.backend.entries.IItemStackMaker;
import com.rwtema.extrautils2.backend.model.BoxModel;
import com.rwtema.extrautils2.tile.TilePassiveGenerator;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockPassiveGeneratorMk2 extends BlockPassiveGeneratorMk<PropertyEnumSimple<BlockPassiveGeneratorMk2.EnumGeneratorType>, BlockPassiveGeneratorMk2.EnumGeneratorType> {
    /**
     * Block state property listing every generator type; also the key used when building the item
     * stack for a type.
     */
    public static final PropertyEnumSimple<EnumGeneratorType> GENERATOR_TYPE = new PropertyEnumSimple<>(EnumGeneratorType.class);

    @Override
    public String getTextureSuffix() {
        return "mk2";
    }

    @Override
    public PropertyEnumSimple<EnumGeneratorType> getGeneratorType() {
        return GENERATOR_TYPE;
    }

    public enum EnumGeneratorType implements GeneratorType, IItemStackMaker {
        /**
         * Lava, water, fire and dragon egg each take one int, then three int-float pairs. Wind
         * takes one int, then two pairs. The meaning of the numbers lies in each generator class.
         */
        LAVA(new LavaGenerator(32, 256, 0.6666666F, 512, 0.5F, 1024, 0.2F)),
        WATER(new WaterGenerator(32, 512, 0.6666666F, 768, 0.5F, 1024, 0.1F)),
        WIND(new WindGenerator(8, 768, 0.5F, 1280, 0.2F)),
        FIRE(new FireGenerator(32, 128, 0.6666666F, 256, 0.5F, 512, 0.2F)),
        DRAGON_EGG(new DragonEggGenerator(512, 2048, 0.5F, 4096, 0.25F, 6144, 0.05F));

        /**
         * Exactly one generator instance per constant, shared by every block of that type.
         */
        private final BaseGenerator generator;

        EnumGeneratorType(BaseGenerator generator) {
            this.generator = generator;
        }

        /**
         * Delegates to the wrapped generator, passing the tile and world unchanged.
         */
        public float getPowerLevel(TilePassiveGeneratorMk passiveGeneratorMk, World world) {
            return this.getGenerator().getPowerLevel(passiveGeneratorMk, world);
        }

        public void createModel(BoxModel model, boolean inventory, String textureSuffix) {
            this.getGenerator().createModel(model, inventory, textureSuffix);
        }

        @Override
        public Generator getGenerator() {
            return generator;
        }

        @Override
        public ItemStack newStack() {
            // Builds a stack of one.
            return this.newStack(1);
        }

        public ItemStack newStack(int count) {
            // For WATER.newStack(3), this asks the registered Mk2 block for 3 items with the type
            // property set to WATER.
            return RegistrarHolder.passiveGeneratorMk2.newStack(count, BlockPassiveGeneratorMk2.GENERATOR_TYPE, this);
        }

        @SideOnly(Side.CLIENT)
        public void addInformation(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
            this.getGenerator().addInformation(stack, playerIn, tooltip, advanced);
        }

        @Override
        public TilePassiveGenerator createTileEntity(World world) {
            // Returns the same tile class whatever the type.
            return new TilePassiveGeneratorMk2();
        }
    }
}
