/*
 * Block for the cobble generator. It always carries a TileCobbleGenerator built by the provider
 * set in the constructor, opens GUI id 1 on the server when clicked, and lists numbered tooltip
 * lines from the lang file. It drops nothing through getDrops and reports itself as non-opaque,
 * not a full cube, and with undefined face shapes.
 */
package com.dravinix.mteu.block;

import com.dravinix.mteu.Reference;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileCobbleGenerator;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.block.tileBlock.BlockWithComponent;

public class BlockCobbleGenerator extends BlockWithComponent<TileCobbleGenerator> {

    public BlockCobbleGenerator(String name) {
        super(Registrar.INSTANCE.getModId(),Registrar.INSTANCE.getDefaultCreativeTab(), name, Material.field_151573_f);
        // createTileEntity calls this provider, so it has to be set here in the constructor.
        tileProvider = TileCobbleGenerator::new;
        func_149711_c(3.0f);
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag advanced) {
        super.func_190948_a(stack, worldIn, tooltip, advanced);

        String name = func_149739_a();

        // Adds translated lines for the keys <name>.tip.0, <name>.tip.1 and onward, stopping at
        // the first key with no translation or after 20 lines; with .tip.0 and .tip.1 present but
        // .tip.2 missing, two lines are added.
        for (int i = 0; i < 20 && I18n.func_188566_a(name + ".tip." + i); ++i) {
            tooltip.add(I18n.func_135052_a(name + ".tip." + i));
        }
    }


    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // The GUI opens only on the server side; returning true on both sides marks the click as
        // handled.
        if (!world.field_72995_K) {
            player.openGui(Reference.MOD_ID, 1, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return tileProvider.apply(world, state);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {}

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }
}
