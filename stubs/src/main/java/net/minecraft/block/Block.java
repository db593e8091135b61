// Stand-in for Minecraft 1.12.2's net.minecraft.block.Block (plain replacement, see README).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

import javax.annotation.Nullable;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Block implements IForgeRegistryEntry<Block> {
    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<>();
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0, 0, 0, 1, 1, 1);

    static {
        // The vanilla blocks join REGISTRY as soon as any block class is used.
        try {
            // Vanilla Block has no such initializer, because its blocks are registered by
            // Bootstrap; here, loading any block class fills the registry.
            Class.forName("net.minecraft.init.Blocks", true, Block.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected final Material field_149764_J;
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultState;
    protected SoundType field_149762_H = SoundType.field_185851_d;
    protected float field_149782_v;
    protected float field_149781_w;
    protected boolean field_149789_z;
    private int lightValue;
    private int lightOpacity;
    private CreativeTabs creativeTab;
    private String unlocalizedName = "null";
    private ResourceLocation registryName;
    private String harvestTool;
    private int harvestLevel = -1;
    private final Map<IBlockState, String> stateTools = new IdentityHashMap<>();
    private final Map<IBlockState, Integer> stateLevels = new IdentityHashMap<>();

    public Block(Material material) {
        this.field_149764_J = material;
        this.field_176227_L = func_180661_e();
        this.defaultState = field_176227_L.func_177621_b();
        // Always 255 here. Vanilla sets 255 only when the default state is an opaque cube and 0
        // otherwise, so overriding func_149662_c does not change opacity in this stub.
        this.lightOpacity = 255;
    }

    // ---- registry (Forge) ----
    public final Block setRegistryName(String name) {
        if (name.indexOf(':') >= 0) return setRegistryName(new ResourceLocation(name));
        return setRegistryName(new ResourceLocation(activeModId(), name));
    }

    public final Block setRegistryName(String domain, String path) { return setRegistryName(new ResourceLocation(domain, path)); }

    @Override
    public final Block setRegistryName(ResourceLocation name) {
        if (registryName != null)
            throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
        registryName = name;
        return this;
    }

    @Nullable
    @Override
    public final ResourceLocation getRegistryName() { return registryName; }

    public final Class<Block> getRegistryType() { return Block.class; }

    /** The active mod's id from the loader when there is one, "minecraft" otherwise (looked up reflectively). */
    static String activeModId() {
        try {
            Class<?> loader = Class.forName("net.minecraftforge.fml.common.Loader");
            Object inst = loader.getMethod("instance").invoke(null);
            Object mc = inst.getClass().getMethod("activeModContainer").invoke(inst);
            if (mc != null) {
                Object id = mc.getClass().getMethod("getModId").invoke(mc);
                if (id != null) return id.toString();
            }
        } catch (Throwable ignored) {
            // no loader, or no active mod
        }
        return "minecraft";
    }

    // ---- statics ----
    public static Block func_149634_a(@Nullable Item item) {
        return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : Blocks.field_150350_a;
    }

    public static int func_149682_b(Block block) { return field_149771_c.func_148757_b(block); }

    public static Block func_149729_e(int id) {
        Block b = field_149771_c.func_148754_a(id);
        return b == null ? Blocks.field_150350_a : b;
    }

    @Nullable
    public static Block func_149684_b(String name) {
        // A name that is not registered gives null here, whereas vanilla then also tries the text
        // as a numeric block id.
        ResourceLocation rl = new ResourceLocation(name);
        return field_149771_c.func_148741_d(rl) ? field_149771_c.func_82594_a(rl) : null;
    }

    // ---- properties ----
    public Block func_149711_c(float hardness) {
        field_149782_v = hardness;
        if (field_149781_w < hardness * 5.0F) field_149781_w = hardness * 5.0F;
        return this;
    }

    public Block func_149752_b(float resistance) { field_149781_w = resistance * 3.0F; return this; }
    public Block func_149722_s() { return func_149711_c(-1.0F); }
    public float func_149712_f(IBlockState state, World world, BlockPos pos) { return field_149782_v; }
    public Block func_149715_a(float value) { lightValue = (int) (15.0F * value); return this; }
    public Block func_149713_g(int opacity) { lightOpacity = opacity; return this; }
    public int func_149750_m(IBlockState state) { return lightValue; }
    public int func_149717_k(IBlockState state) { return lightOpacity; }
    public Block func_149672_a(SoundType sound) { field_149762_H = sound; return this; }
    public SoundType func_185467_w() { return field_149762_H; }
    public Block func_149647_a(CreativeTabs tab) { creativeTab = tab; return this; }
    @Nullable public CreativeTabs func_149708_J() { return creativeTab; }
    public Block func_149675_a(boolean tick) { field_149789_z = tick; return this; }
    public boolean func_149653_t() { return field_149789_z; }
    public Material func_149688_o(IBlockState state) { return field_149764_J; }

    public Block func_149663_c(String name) { unlocalizedName = name; return this; }
    public String func_149739_a() { return "tile." + unlocalizedName; }
    public String func_149732_F() { return I18n.func_74838_a(func_149739_a() + ".name"); }

    // ---- states ----
    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }
    public BlockStateContainer func_176194_O() { return field_176227_L; }
    protected final void func_180632_j(IBlockState state) { defaultState = state; }
    public final IBlockState func_176223_P() { return defaultState; }
    public IBlockState func_176203_a(int meta) { return func_176223_P(); }
    /**
     * Always 0 in this stub. Vanilla throws IllegalArgumentException for a block whose states have
     * properties unless a subclass overrides this.
     */
    public int func_176201_c(IBlockState state) { return 0; }
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state; }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176203_a(meta);
    }

    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        return func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    // ---- shape and rendering ----
    public boolean func_149662_c(IBlockState state) { return true; }
    public boolean func_149686_d(IBlockState state) { return true; }
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.SOLID; }
    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return field_185505_j; }
    public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer) { return func_180664_k() == layer; }
    public boolean doesSideBlockRendering(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing face) { return state.func_185914_p(); }

    // ---- behaviour hooks ----
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {}
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {}
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {}
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {}
    public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random) { func_180650_b(world, pos, state, random); }
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {}
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {}

    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) { items.add(new ItemStack(this)); }

    // ---- drops ----
    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(this); }
    public int func_149745_a(Random random) { return 1; }
    public int func_180651_a(IBlockState state) { return 0; }

    /** One stack of the dropped item (damageDropped as its meta) unless the block drops nothing. */
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
        Item item = func_180660_a(state, rand, fortune);
        int count = func_149745_a(rand);
        // Forge asks quantityDropped(state, fortune, rand) and adds that many one-item stacks,
        // calling func_180660_a once per stack. This stub calls the Random-only overload and adds
        // a single stack of that count.
        if (item != null && item != Items.field_190931_a && count > 0)
            drops.add(new ItemStack(item, count, func_180651_a(state)));
    }

    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        getDrops(list, world, pos, state, fortune);
        return list;
    }

    // ---- Forge additions ----
    public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }

    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
    }

    public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor) {}

    /** Plain choice: no block is a beacon base unless it says so. */
    public boolean isBeaconBase(IBlockAccess world, BlockPos pos, BlockPos beacon) { return false; }

    public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) { return func_149688_o(state) == Material.field_151579_a; }
    public boolean isReplaceable(IBlockAccess world, BlockPos pos) { return field_149764_J.func_76222_j(); }
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) { return func_149750_m(state); }
    public SoundType getSoundType(IBlockState state, World world, BlockPos pos, @Nullable Entity entity) { return func_185467_w(); }

    public void setHarvestLevel(String toolClass, int level) {
        harvestTool = toolClass;
        harvestLevel = level;
    }

    public void setHarvestLevel(String toolClass, int level, IBlockState state) {
        // Forge stores these by the state's meta, so states sharing a meta share them, and its
        // two-argument form fills every valid state. Here they are keyed by state object, with the
        // block-wide values as fallback.
        stateTools.put(state, toolClass);
        stateLevels.put(state, level);
    }

    @Nullable
    public String getHarvestTool(IBlockState state) { return stateTools.containsKey(state) ? stateTools.get(state) : harvestTool; }

    public int getHarvestLevel(IBlockState state) { return stateLevels.containsKey(state) ? stateLevels.get(state) : harvestLevel; }

    @Override
    public String toString() { return "Block{" + registryName + "}"; }
}
