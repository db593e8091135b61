/*
 * Block backed by a TileFusionFactory tile entity, created through the tileProvider field that the
 * constructor fills. Activation opens GUI id 7 unless func_70093_af() is true for the player, the
 * tooltip lists consecutive localized rows, and getDrops adds nothing. Its render and shape
 * overrides return fixed values.
 */
package com.dravinix.mteu.block;

import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileFusionFactory;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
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

public class BlockFusionFactory extends BlockWithComponent<TileFusionFactory> {

  public BlockFusionFactory(String name)
  {
    super(Registrar.INSTANCE.getModId(), Registrar.INSTANCE.getDefaultCreativeTab(), name, Material.field_151573_f);

    // The field is assigned directly, and both createTileEntity and hasTileEntity read it, so
    // hasTileEntity returns true once the constructor has run.
    tileProvider = TileFusionFactory::new;

    this.func_149711_c(3.0f);
  }


  @Override
  public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag advanced)
  {
    super.func_190948_a(stack, worldIn, tooltip, advanced);

    String unlocalizedName = this.func_149739_a();
    // Rows are read from .tip.0 upward and stop at the first missing key or after 20 rows. With
    // keys .tip.0, .tip.1 and .tip.3 defined, only rows 0 and 1 are shown.
    int row = 0;

    while (row < 20 && I18n.func_188566_a(unlocalizedName + ".tip." + row)) {
      tooltip.add(I18n.func_135052_a(unlocalizedName + ".tip." + row));
      row += 1;
    }
  }

  @Override
  public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
  {
    // On every path the click is reported as handled, including when field_72995_K is set and no
    // GUI opens.
    if (world.field_72995_K) {
      return true;
    }
    if (!player.func_70093_af()) {

      player.openGui(Registrar.INSTANCE.getModId(), 7, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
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
    return tileProvider != null;
  }

  /**
   * This override and the three below it ignore their arguments and return the same value for
   * every state, position and face.
   */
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
