/*
 * Defines the base solar generator block, which creates a TileSolarGenerator tile and carries an
 * active flag in its state. The flag is not stored: metadata is always 0, and the flag is
 * recomputed on each actual-state query from the generation of the tile directly above. Placement
 * and neighbour changes are forwarded to the tile. getCaps and getGenerationMultiplier are the
 * tier hooks that the nested item's tooltip reads to list generation sources and efficiency-loss
 * bands.
 */
package com.dravinix.mteu.block.generator;

import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.generator.TileSolarGenerator;
import com.mojang.realmsclient.gui.ChatFormatting;
import com.rwtema.extrautils2.utils.Lang;
import com.rwtema.extrautils2.utils.helpers.StringHelper;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.tuple.Pair;

import ru.nikitavov.starngelib.api.block.CustomBlock;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class BlockSolarGenerator extends CustomBlock implements ITileEntityProvider {
    /**
     * Derived rather than stored; see the actual-state method below.
     */
    public static final PropertyBool ACTIVE = PropertyBool.func_177716_a("active");

    public BlockSolarGenerator(String name) {
        super(Registrar.INSTANCE.getModId(),
                Registrar.INSTANCE.getDefaultCreativeTab(),
                name,
                Material.field_151573_f);

        // Hardness 1, mined with a pickaxe of level 1 or higher.
        func_149711_c(1F);
        this.setHarvestLevel("pickaxe", 1);
        func_149672_a(SoundType.field_185852_e);

        // The default state is inactive, and it is also the base for the actual-state result.
        this.func_180632_j(this.func_176223_P().func_177226_a(ACTIVE, false));
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] { ACTIVE });
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(worldIn, pos, state, placer, stack);

        TileEntity tileEntity = worldIn.func_175625_s(pos);
        if (!(tileEntity instanceof TileSolarGenerator)) {
            return;
        }
        TileSolarGenerator tileSolarGenerator = (TileSolarGenerator) tileEntity;
        tileSolarGenerator.onBlockPlacedBy(worldIn, pos, state, placer, stack);
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        super.func_189540_a(state, worldIn, pos, blockIn, fromPos);

        TileEntity tileEntity = worldIn.func_175625_s(pos);
        if (tileEntity instanceof TileSolarGenerator) {
            IBlockState neighborState = worldIn.func_180495_p(fromPos);
            ((TileSolarGenerator) tileEntity).onNeighborBlockChange(worldIn, pos, state, neighborState == null ? null
                    : neighborState.func_177230_c());
        }

    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Every state maps to meta 0, so the active flag is never saved and must be rebuilt by the
        // actual-state method.
        return 0;
    }

    // ACTIVE is set while the tile above produces generation
    @Override
    public IBlockState func_176221_a(IBlockState initialState, IBlockAccess world, BlockPos pos) {
        // Reads the tile one block up, so the flag reflects the upper neighbour rather than this
        // block's own tile. That tile, whatever its type, goes straight to getGeneration.
        final TileEntity upperTile = world.func_175625_s(pos.func_177984_a());
        return this.func_176223_P().func_177226_a(ACTIVE, TileSolarGenerator.getGeneration(upperTile) > 0);
    }

    @Nullable
    public TileEntity func_149915_a(World worldIn, int meta) {
        // A fresh tile every time; meta is ignored.
        return new TileSolarGenerator();
    }

    // The caps table and the multiplier of this tier, for the tooltip; Mk2 and Mk3 override both.
    public TreeMap<Float, Pair<Float, Float>> getCaps() {
        return TileSolarGenerator.CAPS;
    }

    /**
     * The base tier multiplies each listed value by 1, so the tooltip shows the map values
     * unchanged.
     */
    public float getGenerationMultiplier() {
        return 1F;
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

    @Nonnull
    @Override
    public BlockRenderLayer func_180664_k() {
        // Cutout layer, for textures with fully transparent pixels.
        return BlockRenderLayer.CUTOUT;
    }

    public net.minecraft.item.ItemBlock createItemBlock() {
        // Returns the nested item class so that its tooltip is used.
        return new ItemBlock(this);
    }

    public static final class ItemBlock extends net.minecraft.item.ItemBlock {
        public ItemBlock(Block block) {
            super(block);
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
            super.func_77624_a(stack, world, tooltip, flag);
            // The cast accepts subclasses, so a higher tier's caps and multiplier show through the
            // same code.
            final BlockSolarGenerator block = (BlockSolarGenerator) func_179223_d();
            final TreeMap<Float, Pair<Float, Float>> caps = block.getCaps();

            tooltip.add(I18n.func_135052_a("tile.solar_mill.desc"));

            final Map<String, Integer> descriptions = TileSolarGenerator.GENERATORS_DESCRIPTION;
            // An empty map gives a single message and no blank separator.
            if (descriptions.isEmpty()) {
                tooltip.add(I18n.func_135052_a("tile.solar_mill.descBlockListEmpty"));
            } else {
                if (GuiScreen.func_146271_m()) {
                    // With a multiplier of 2.5, an entry valued 4 is shown as 10.
                    tooltip.add(I18n.func_135052_a("tile.solar_mill.descBlockList"));

                    // Entries are listed in ascending order of their integer value, shown as the
                    // GP this tier makes from them. Each key is itself a translation key.
                    descriptions.entrySet().stream().sorted(Comparator.comparingInt(Map.Entry::getValue))
                            .forEach(
                                    e -> tooltip.add(I18n.func_135052_a(
                                            "tile.solar_mill.descBlock",
                                            I18n.func_135052_a(e.getKey()),
                                            StringHelper.format(e.getValue() * block.getGenerationMultiplier()))));
                } else {
                    // When the key check fails, a hint line replaces the list.
                    tooltip.add(I18n.func_135052_a("tile.solar_mill.descCtrl"));
                }
                // A blank separator is added only after a non-empty source list.
                tooltip.add("");
            }

            // With a null table the tooltip ends after the source section.
            if (caps == null) {
                return;
            }

            String indent = "   ";
            // Resets formatting and then applies gray; appended to the end of each row.
            String light = ChatFormatting.RESET.toString() + ChatFormatting.GRAY;
            // When this key check passes, there is one row per cap band; otherwise a two-line
            // collapsed hint.
            if (GuiScreen.func_146272_n()) {
                ChatFormatting col = ChatFormatting.GRAY;
                tooltip.add(col + Lang.translate("Progressive Efficiency Loss:") + light);
                // TreeMap iterates the caps in ascending order, so higherKey gives each band's
                // upper edge. Caps 0 and 100 with right values 1.0 and 0.8 give the rows "0 GP to
                // 100 GP" at 1 - 1.0 = 0 and "Above 100 GP" at 1 - 0.8 = 0.2, each shown as a
                // percentage.
                for (Map.Entry<Float, Pair<Float, Float>> entry : caps.entrySet()) {
                    Float cap = entry.getKey();
                    Float nextCap = caps.higherKey(cap);
                    String capstr = StringHelper.format(cap);
                    String vstr = StringHelper.formatPercent(1 - entry.getValue().getValue());
                    if (nextCap == null) {
                        tooltip.add(
                                col + indent + Lang.translateArgs("Above %s GP: %s", capstr, vstr)
                                        + light);
                    } else {
                        tooltip.add(
                                col + indent
                                        + Lang.translateArgs(
                                                "%s GP to %s GP: %s",
                                                capstr,
                                                StringHelper.format(nextCap),
                                                vstr)
                                        + light);
                    }
                }
            } else {
                // The collapsed form uses dark gray, with the hint in italics.
                ChatFormatting col = ChatFormatting.DARK_GRAY;
                tooltip.add(col + Lang.translate("Progressive Efficiency Loss:"));
                tooltip.add(
                        col.toString() + ChatFormatting.ITALIC
                                + indent
                                + Lang.translate("<Press Shift for more details>")
                                + light);
            }
        }
    }
}
