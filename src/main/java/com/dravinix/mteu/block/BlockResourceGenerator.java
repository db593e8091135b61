/*
 * Defines one block per ResourceGenerator, each adding itself to a shared static list when built
 * so that getRegisterItems can hand all of them out later. Every block has a tile entity made by
 * the provider set in the constructor, opens a GUI on a click without sneaking, lists its RF and
 * GP costs in the tooltip and drops nothing. getResourceCategory works out the tile's costs by
 * matching the generator's name to an EnumResource. The per-type config behind that match is
 * filled in only by initConfig, so costs fall back to the generator's own until it has run.
 */
package com.dravinix.mteu.block;

import com.dravinix.mteu.config.ResourceGeneratorConfig;
import com.dravinix.mteu.core.integration.crafttweaker.ResourceGenerator;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.TileResourceGenerator;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.material.Material;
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
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.block.tileBlock.BlockWithComponent;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class BlockResourceGenerator extends BlockWithComponent<TileResourceGenerator> {
    /**
     * Full width and depth, but 0.9375 high, which is 15/16 of a block.
     */
    public static final AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0.0f, 0.0f, 0.0f, 1.0f, 0.9375f, 1.0f);
    /**
     * Grows by one entry per constructed block, in construction order.
     */
    public static final List<BlockResourceGenerator> RESOURCE_GENERATOR_BLOCKS = NonNullList.func_191196_a();


    /**
     * Supplies the name used in the registry name and the RF and GP costs shown and charged.
     */
    private final ResourceGenerator resourceGenerator;

    public BlockResourceGenerator(@Nonnull ResourceGenerator resourceGenerator) {
        // A generator named "grass" gives the block name "resource_generator_grass".
        super(Registrar.INSTANCE.getModId(), Registrar.INSTANCE.getDefaultCreativeTab(), String.format("resource_generator_%s", resourceGenerator.getName()), Material.field_151573_f);
        this.resourceGenerator = resourceGenerator;

        // createTileEntity relies on this provider, so it must be set before any tile is made.
        this.setTileProvider(TileResourceGenerator::new);
        this.func_149711_c(3.0F);
        this.func_149715_a(1.0F);
        this.func_149713_g(1);

        // Runs in the constructor, so every instance is listed even if it is never registered
        // elsewhere.
        RESOURCE_GENERATOR_BLOCKS.add(this);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos blockPos) {
        return BOUNDING_BOX;
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> list, ITooltipFlag advanced) {
        super.func_190948_a(stack, worldIn, list, advanced);

        // A cost of 0 or less shows the "free" key instead; a cost of 250 shows the cost key with
        // 250 as its argument.
        if (this.resourceGenerator.getRequiredRF() > 0) {
            list.add(I18n.func_135052_a("tile.mteu.resource_generator.tip.cost.rf", this.resourceGenerator.getRequiredRF()));
        } else list.add(I18n.func_135052_a("tile.mteu.resource_generator.tip.cost.rf.free"));

        if (this.resourceGenerator.getRequiredGP() > 0) {
            list.add(I18n.func_135052_a("tile.mteu.resource_generator.tip.cost.gp", this.resourceGenerator.getRequiredGP()));
        } else list.add(I18n.func_135052_a("tile.mteu.resource_generator.tip.cost.gp.free"));
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // On this side the click is reported handled without opening anything, so only the other
        // side sends the GUI request.
        if (worldIn.field_72995_K) return true;

        // While the player sneaks, the click still returns true but opens no GUI.
        if (!playerIn.func_70093_af()) {
            // 4 is the resource generator GUI id
            playerIn.openGui(Registrar.INSTANCE.getModId(), 4, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }

        // Returning true in every case marks the click as used, even while sneaking.
        return true;
    }

    //region remove drops and Tiles
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
    }

    @Override
    public TileEntity createTileEntity(World worldIn, IBlockState state) {
        // Delegates to the provider set in the constructor, so each call gives a new
        // TileResourceGenerator.
        return tileProvider.apply(worldIn, state);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // True for every state, so each placed block gets a tile.
        return true;
    }
    //endregion

    //region RenderProperties
    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean doesSideBlockRendering(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing face) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer) {
        // Both layers are accepted, so parts of the model can draw in either pass.
        return layer == BlockRenderLayer.TRANSLUCENT || layer == BlockRenderLayer.SOLID;
    }
    //endregion

    public ResourceGenerator getResourceGenerator() {
        return this.resourceGenerator;
    }

    public static ImmutableList<BlockResourceGenerator> getRegisterItems() {
        // A copy, so blocks built after this call do not appear in the returned list.
        return ImmutableList.copyOf(RESOURCE_GENERATOR_BLOCKS);
    }

    /**
     * The type whose lower-cased name is the generator's name ("grass" is GRASS), or null.
     */
    @Nullable
    public EnumResource getType() {
        try {
            // Locale.ROOT keeps upper-casing the same on every system locale; "ae2_quartz" becomes
            // AE2_QUARTZ.
            return EnumResource.valueOf(this.resourceGenerator.getName().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            // valueOf throws for a name with no matching constant, which becomes null here.
            return null;
        }
    }

    /**
     * The tile's cost is the generator's own (the fuller of the two); only a cost the generator
     * lacks (0 or less) comes from its type's entry in resource_generators.json.
     */
    public ResourceGeneratorConfig.ResourceCategory getResourceCategory() {
        EnumResource type = getType();
        ResourceGeneratorConfig.ResourceCategory config = type == null ? null : type.category;
        // Example: generator RF 0 and config RF 100 gives 100, while generator RF 40 keeps 40;
        // with no type or no config entry the generator's value is kept, even when it is 0.
        int rf = this.resourceGenerator.getRequiredRF() > 0 || config == null ? this.resourceGenerator.getRequiredRF() : config.RF_CONSUMPTION;
        int gp = this.resourceGenerator.getRequiredGP() > 0 || config == null ? this.resourceGenerator.getRequiredGP() : config.GP_CONSUMPTION;
        return new ResourceGeneratorConfig.ResourceCategory(rf, gp);
    }

    /**
     * The resources of resource_generators.json. That config is keyed by EnumResource, the
     * blocks by their ResourceGenerator; a generator whose name is a type's name
     * is of that type (see getType and getResourceCategory).
     */
    public enum EnumResource {
        /**
         * Constant names must equal the upper-cased generator names for getType to match them.
         */
        STONE, GRAVEL, SAND, DIRT, GRASS, MYCELIUM, OBSIDIAN, ICE, SNOW, ENDSTONE, NETHERRACK, QUARTZ, SOULSAND, CLAY,
        GLOWSTONE, DUST, LAPIS, AE2_QUARTZ, AE2_QUARTZ_CHARGED, BEXP_DARK_ENERGY_SHARD, IC2_URANIUM_ORE, IC2_COPPER_ORE,
        IC2_TIN_ORE, IRON_ORE, GOLD_ORE, DIAMOND_ORE, REDSTONE_ORE, CHIPPED_GEMS;

        /**
         * Null until initConfig runs, and getResourceCategory then keeps the generator's own
         * costs.
         */
        @Nullable
        private ResourceGeneratorConfig.ResourceCategory category;

        /**
         * Gives every type its cost from the loaded config; run by ResourceGeneratorConfig.loadConfig.
         */
        public static void initConfig() {
            for (EnumResource type : values()) {
                // Each run overwrites every type's category, so running it again picks up newly
                // loaded values.
                type.category = ResourceGeneratorConfig.CONFIG.getValues().get(type);
            }
        }
    }
}
