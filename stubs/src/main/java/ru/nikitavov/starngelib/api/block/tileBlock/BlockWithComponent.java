// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.block.tileBlock.BlockWithComponent (plain replacement, see README).
package ru.nikitavov.starngelib.api.block.tileBlock;

import java.util.function.BiFunction;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.block.CustomBlock;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;

/**
 * Block whose tile comes from tileProvider (has a tile exactly when a provider is set). Placement is
 * handed to the tile's onBlockPlacedBy. getDrops drops the block's item (damageDropped meta, no
 * tile NBT); breakBlock adds nothing.
 */
public class BlockWithComponent<T extends TileWithComponent> extends CustomBlock {
    protected BiFunction<World, IBlockState, T> tileProvider;

    public BlockWithComponent(String modId, CreativeTabs tab, String name, Material material) {
        super(modId, tab, name, material);
    }

    public void setTileProvider(BiFunction<World, IBlockState, T> tileProvider) {
        this.tileProvider = tileProvider;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return tileProvider != null;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return tileProvider == null ? null : tileProvider.apply(world, state);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileWithComponent) ((TileWithComponent) tile).onBlockPlacedBy(world, pos, state, placer, stack);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Item item = Item.func_150898_a(this);
        ItemStack stack = new ItemStack(item, 1, func_180651_a(state));
        if (!stack.func_190926_b()) drops.add(stack);
    }
}
