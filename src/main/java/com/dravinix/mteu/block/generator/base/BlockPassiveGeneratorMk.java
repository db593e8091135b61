/*
 * Base block for passive generator variants, each variant being a value of the enum property that
 * a subclass returns from getGeneratorType. Each per-state hook reads that property from the block
 * state and hands the work to the enum constant. The constant builds the world and inventory box
 * models with the subclass's texture suffix, creates the tile entity and fills the item tooltip.
 * The vanilla state-container hook is routed to the same builder as createBlockState.
 */
package com.dravinix.mteu.block.generator.base;

import com.dravinix.mteu.core.generator.base.GeneratorType;
import com.dravinix.mteu.registry.Registrar;
import com.rwtema.extrautils2.backend.PropertyEnumSimple;
import com.rwtema.extrautils2.backend.XUBlockStateCreator;
import com.rwtema.extrautils2.backend.XUBlockStatic;
import com.rwtema.extrautils2.backend.model.BoxModel;
import com.rwtema.extrautils2.tile.TilePower;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class BlockPassiveGeneratorMk<PROPERTY extends PropertyEnumSimple<TYPE>, TYPE extends Enum<TYPE> & GeneratorType> extends XUBlockStatic {

    public static final float LOSS_1 = 0.6666666F;
    public static final float LOSS_2 = 0.5F;
    public static final float LOSS_3 = 0.2F;
    public static final float LOSS_4 = 0.1F;

    public BlockPassiveGeneratorMk() {
        super(Material.field_151576_e);
        func_149647_a(Registrar.INSTANCE.getDefaultCreativeTab());
    }

    @SuppressWarnings("deprecation")
    @Nonnull
    @Override
    protected XUBlockStateCreator createBlockState() {
        // The generator type is registered as a drop property so an item stack carries the
        // variant, which addInformation relies on; the enabled flag is kept only as a metadata
        // property.
        return new XUBlockStateCreator.Builder(this).addDropProperties(getGeneratorType()).addMetaProperty(TilePower.ENABLED_STATE).build();
    }

    @Override
    public BoxModel getModel(IBlockState state) {
        TYPE value = state.func_177229_b(getGeneratorType());
        BoxModel model = new BoxModel();
        value.createModel(model, false, getTextureSuffix());
        return model;
    }

    @Override
    public BoxModel getModelInv(IBlockState state) {
        TYPE value = state.func_177229_b(getGeneratorType());
        BoxModel model = new BoxModel();
        // Identical to getModel except for the true flag, which asks the variant for its inventory
        // form.
        value.createModel(model, true, getTextureSuffix());
        return model;
    }

    public abstract String getTextureSuffix();

    @Nonnull
    @Override
    public TileEntity createTileEntity(@Nonnull World world, @Nonnull IBlockState state) {
        // hasTileEntity returns true for every state, so each placed variant gets the tile entity
        // its enum constant creates.
        return state.func_177229_b(getGeneratorType()).createTileEntity(world);
    }

    @Override
    public boolean hasTileEntity(@Nonnull IBlockState state) {
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void addInformation(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {
        super.xuBlockState.getStateFromItemStack(stack).func_177229_b(getGeneratorType()).addInformation(stack, player, tooltip, advanced);
    }

    public abstract PROPERTY getGeneratorType();

    @Override
    @Nonnull
    protected BlockStateContainer func_180661_e() {
        // Returns the same result as createBlockState, so both hooks see one property layout.
        return createBlockState();
    }
}
