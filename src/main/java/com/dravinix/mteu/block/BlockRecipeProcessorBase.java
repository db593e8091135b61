/*
 * Abstract base for blocks whose tile entity extends TileRecipeProcessorBase. Each subclass
 * supplies the registry name, tile class, tile factory and GUI id once, through the constructor.
 * Activation then opens that GUI id, createTileEntity calls the factory, and hasTileEntity always
 * answers true. Drops, shape and render behaviour are fixed for every subclass.
 */
package com.dravinix.mteu.block;

import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileRecipeProcessorBase;

import java.util.function.BiFunction;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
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

public abstract class BlockRecipeProcessorBase<Tile extends TileRecipeProcessorBase<?>> extends BlockWithComponent<Tile> {

  protected final Class<Tile> tileClass;
  /**
   * Both fields are final, so a block's tile class and GUI id cannot change after construction.
   */
  protected final int guiId;

  public BlockRecipeProcessorBase(String name, Class<Tile> tileClass, BiFunction<World, IBlockState, Tile> tileProvider, int guiId) {
    super(Registrar.INSTANCE.getModId(), Registrar.INSTANCE.getDefaultCreativeTab(), name, Material.field_151573_f);

    this.tileClass = tileClass;
    // This replaces the inherited tileProvider field. A null factory here would make
    // createTileEntity throw NullPointerException when the tile is created.
    this.tileProvider = tileProvider;
    this.guiId = guiId;

    this.func_149711_c(3.0f);
  }

  @Override
  public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
  {
    if (world.field_72995_K) {
      return true;
    }
    if (!player.func_70093_af()) {

      // guiId comes from the constructor: a subclass passing 5 opens GUI 5 at this block's
      // coordinates.
      player.openGui(Registrar.INSTANCE.getModId(), guiId, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }
    return true;
  }


  @ParametersAreNonnullByDefault
  public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
  {
  }

  public TileEntity createTileEntity(World world, IBlockState state)
  {
    return tileProvider.apply(world, state);
  }

  @Override
  @ParametersAreNonnullByDefault
  public boolean hasTileEntity(IBlockState state)
  {
    // Answers true for every state, so each placed block is given a tile from tileProvider.
    return true;
  }

  @Override
  @ParametersAreNonnullByDefault
  public boolean func_149662_c(IBlockState state)
  {
    return false;
  }

  @Override
  @ParametersAreNonnullByDefault
  public boolean func_149686_d(IBlockState state)
  {
    return false;
  }

  @Override
  @Nonnull
  @ParametersAreNonnullByDefault
  public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
  {
    return BlockFaceShape.UNDEFINED;
  }

  @Override
  @Nonnull
  public BlockRenderLayer func_180664_k()
  {
    return BlockRenderLayer.CUTOUT;
  }
}
