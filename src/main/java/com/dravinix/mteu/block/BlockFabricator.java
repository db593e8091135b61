/*
 * Block shared by the gear and plate fabricators. The constructor picks the tile provider from the
 * fabricator type, and hasTileEntity reports a tile only when a provider was chosen. Placement is
 * forwarded to the tile's onBlockPlacedBy, a non-sneaking right-click on the server opens GUI id
 * 6, and getDrops yields nothing. It renders in the cutout layer and reports itself as non-opaque
 * and not a full cube.
 */
package com.dravinix.mteu.block;

import com.dravinix.mteu.recipes.fabricator.RecipeFabricatorHandler;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileFabricator;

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
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.block.tileBlock.BlockWithComponent;

public class BlockFabricator extends BlockWithComponent<TileFabricator> {

    public BlockFabricator(String name, RecipeFabricatorHandler.EnumFabricatorType type) {
        super(Registrar.INSTANCE.getModId(),Registrar.INSTANCE.getDefaultCreativeTab(), name, Material.field_151573_f);

        // GEAR and PLATE each get their own TileFabricator subclass; any other type leaves the
        // provider null, so the block then reports no tile entity.
        switch (type) {
            case GEAR:
                tileProvider = TileFabricator.TileGearFabricator::new;
                break;
            case PLATE:
                tileProvider = TileFabricator.TilePlateFabricator::new;
                break;
            default:
                tileProvider = null;
                break;
        }

        func_149711_c(3.0f);
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag advanced) {
        super.func_190948_a(stack, worldIn, tooltip, advanced);

        String name = func_149739_a();

        // Adds <name>.tip.0 upward until the first untranslated key, capped at 20 lines.
        for (int i = 0; i < 20 && I18n.func_188566_a(name + ".tip." + i); ++i)
            tooltip.add(I18n.func_135052_a(name + ".tip." + i));
    }


    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);

        TileEntity tileEntity = world.func_175625_s(pos);
        // Forwarding happens only when the tile at pos is a TileFabricator, and this check also
        // covers a missing tile.
        if (!(tileEntity instanceof TileFabricator)) return;
        TileFabricator tileFabricator = (TileFabricator) tileEntity;
        tileFabricator.onBlockPlacedBy(world, pos, state, placer, stack);
    }


    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // The client side returns at once; on the server a sneaking player opens nothing, and the
        // click counts as handled either way.
        if (world.field_72995_K) return true;
        if (!player.func_70093_af())
            player.openGui(Registrar.INSTANCE.getModId(), 6, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());

        return true;
    }

    @Override
    @ParametersAreNonnullByDefault
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        // Depends on tileProvider being set; hasTileEntity reports false when it is null.
        return tileProvider.apply(world, state);
    }

    @Override
    @ParametersAreNonnullByDefault
    public boolean hasTileEntity(IBlockState state) {
        return tileProvider != null;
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
        return BlockRenderLayer.CUTOUT;
    }

}
