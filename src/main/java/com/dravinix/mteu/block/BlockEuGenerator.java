/*
 * Block backed by a TileEuGenerator tile entity. The constructor installs TileEuGenerator::new as
 * the tile provider, and createTileEntity hands every creation request to it. Activation opens GUI
 * id 13 for the mod, and neighbor updates are forwarded to the tile's onNeighborChange. The
 * tooltip appends two localized rows after the inherited ones.
 */
package com.dravinix.mteu.block;

import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileEuGenerator;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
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

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class BlockEuGenerator extends BlockWithComponent<TileEuGenerator>
{

  public BlockEuGenerator()
  {
    super(Registrar.INSTANCE.getModId(), Registrar.INSTANCE.getDefaultCreativeTab(), "eu_generator", Material.field_151573_f);

    // createTileEntity calls tileProvider.apply with no null check, so this must run before any
    // tile is created.
    setTileProvider(TileEuGenerator::new);

    this.func_149711_c(3.0f);
  }


  /**
   * The body is empty, so the list is left exactly as passed in.
   */
  @ParametersAreNonnullByDefault
  public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
  {
  }

  /**
   * Every path returns true. openGui runs only when world.field_72995_K is false and
   * player.func_70093_af() is false, and it passes the block's three coordinates as its x, y and
   * z.
   */
  @Override
  public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
  {
    if (world.field_72995_K) {
      return true;
    }
    if (!player.func_70093_af()) {

      player.openGui(Registrar.INSTANCE.getModId(), 13, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }
    return true;
  }

  public TileEntity createTileEntity(World world, IBlockState state)
  {
    return tileProvider.apply(world, state);
  }

  @Override
  public boolean hasTileEntity(IBlockState state)
  {
    return true;
  }

  @Override
  public void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos)
  {
    // The inherited handling runs first. The instanceof test then skips both an empty position and
    // a tile of another type before notifying.
    super.func_189540_a(state, world, pos, blockIn, fromPos);

    TileEntity tile = world.func_175625_s(pos);

    if (tile instanceof TileEuGenerator) {
      ((TileEuGenerator) tile).onNeighborChange();
    }
  }

  @Override
  public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag advanced)
  {
    super.func_190948_a(stack, worldIn, tooltip, advanced);

    String unlocalizedName = this.func_149739_a();

    // Rows start at .tip.1 rather than .tip.0, and only two are read. EU_GENERATED is the format
    // argument of the first row.
    tooltip.add(I18n.func_135052_a(unlocalizedName + ".tip.1", TileEuGenerator.EU_GENERATED));

    tooltip.add(I18n.func_135052_a(unlocalizedName + ".tip.2"));
  }
}
