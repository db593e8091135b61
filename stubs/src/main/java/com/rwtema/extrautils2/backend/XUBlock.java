// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.XUBlock (plain replacement, see README).
package com.rwtema.extrautils2.backend;

import com.rwtema.extrautils2.tile.XUTile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * An XU2 block: its states come from createBlockState (an XUBlockStateCreator); metadata and the
 * dropped item carry the drop properties; placement and neighbour changes go to its XUTile.
 */
public abstract class XUBlock extends Block {
    public XUBlockStateCreator xuBlockState;

    public XUBlock(Material material) {
        super(material);
        BlockStateContainer container = func_176194_O();
        if (!(container instanceof XUBlockStateCreator))
            throw new IllegalStateException(this + ": createBlockState must give an XUBlockStateCreator");
        xuBlockState = (XUBlockStateCreator) container;
        func_180632_j(xuBlockState.getStateFromMeta(0).base);
    }

    protected XUBlockStateCreator createBlockState() {
        return new XUBlockStateCreator.Builder(this).build();
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return createBlockState();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return xuBlockState.getStateFromMeta(meta).base;
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return xuBlockState.getMetaFromState(state);
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return xuBlockState.getMetaFromState(state);
    }

    /** Meta properties take the value computed from the world. */
    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        IBlockState s = state instanceof XUBlockState ? ((XUBlockState) state).base : state;
        for (IMetaProperty<?> p : xuBlockState.metaProperties)
            s = XUBlockStateCreator.with(s, (IProperty<?>) p, p.calculateValue(world, pos, s));
        return s;
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        for (int meta = 0; meta < xuBlockState.getMetaCount(); meta++) items.add(new ItemStack(this, 1, meta));
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof XUTile) ((XUTile) tile).onBlockPlacedBy(world, pos, state, placer, stack, this);
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
        super.func_189540_a(state, world, pos, neighborBlock, fromPos);
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof XUTile) ((XUTile) tile).onNeighborBlockChange(world, pos, state, neighborBlock);
    }

    /** XU2's tooltip hook, called by XUItemBlock (player null here: no client player is known). */
    public void addInformation(ItemStack stack, @Nullable EntityPlayer player, List<String> tooltip, boolean advanced) {
    }

    /** Whether the item form has several metas. */
    public boolean hasSubtypes() {
        return xuBlockState.getMetaCount() > 1;
    }

    public void addTooltip(ItemStack stack, @Nullable World world, List<String> tooltip, @Nullable ITooltipFlag flag) {
        addInformation(stack, null, tooltip, flag != null && flag.func_194127_a());
    }
}
