/*
 * Block for the demonic forgery, backed by a TileDemonicForgery from the provider set in the
 * constructor. Placement is forwarded to the tile's onBlockPlacedBy, a non-sneaking right-click on
 * the server opens GUI id 5, and getDrops yields nothing. Its box is 13/16 of a block tall, it
 * renders in the cutout layer, and it reports itself as non-opaque and not a full cube.
 */
package com.dravinix.mteu.block;

import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileDemonicForgery;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.block.tileBlock.BlockWithComponent;

public class BlockDemonicForgery extends BlockWithComponent<TileDemonicForgery> {

    /**
     * 13/16 = 0.8125, so the box stops three sixteenths below the top of the block space.
     */
    public static final AxisAlignedBB BOUNDING = new AxisAlignedBB(0f, 0f, 0f, 1f, 13 / 16f, 1f);

    public BlockDemonicForgery(String name) {
        super(Registrar.INSTANCE.getModId(), Registrar.INSTANCE.getDefaultCreativeTab(), name, Material.field_151573_f);
        tileProvider = TileDemonicForgery::new;
        func_149711_c(3.0f);
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag advanced) {
        super.func_190948_a(stack, worldIn, tooltip, advanced);

        String name = func_149739_a();

        // Reads <name>.tip.0 upward and stops at the first untranslated key or after 20 lines.
        for (int i = 0; i < 20 && I18n.func_188566_a(name + ".tip." + i); ++i)
            tooltip.add(I18n.func_135052_a(name + ".tip." + i));
    }


    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);

        TileEntity tileEntity = world.func_175625_s(pos);
        // The tile lookup can give null or another type, so placement is forwarded only when the
        // tile really is a forgery.
        if (!(tileEntity instanceof TileDemonicForgery)) return;
        TileDemonicForgery tileForgery = (TileDemonicForgery) tileEntity;
        tileForgery.onBlockPlacedBy(world, pos, state, placer, stack);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The client reports the click as handled without doing anything; only the server decides
        // about the GUI.
        if (world.field_72995_K) return true;
        // Sneaking players get no GUI, but the click is still consumed by returning true.
        if (!player.func_70093_af())
            player.openGui(Registrar.INSTANCE.getModId(), 5, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }

    /**
     * Leaves the drop list empty, so no items come from this method.
     */
    @ParametersAreNonnullByDefault
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return tileProvider.apply(world, state);
    }

    @ParametersAreNonnullByDefault
    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @ParametersAreNonnullByDefault
    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @ParametersAreNonnullByDefault
    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    @Nonnull
    @Override
    public BlockRenderLayer func_180664_k() {
        // Cutout lets fully transparent texture pixels show through.
        return BlockRenderLayer.CUTOUT;
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BOUNDING;
    }
}
