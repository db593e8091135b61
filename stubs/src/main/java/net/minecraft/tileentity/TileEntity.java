// Stand-in for Minecraft 1.12.2's net.minecraft.tileentity.TileEntity (plain replacement, see README).
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

import javax.annotation.Nullable;

public abstract class TileEntity {
    public static final RegistryNamespaced<ResourceLocation, Class<? extends TileEntity>> field_190562_f = new RegistryNamespaced<>();
    public static final AxisAlignedBB INFINITE_EXTENT_AABB = new AxisAlignedBB(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY,
            Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;
    private NBTTagCompound customTileData;

    public World func_145831_w() { return field_145850_b; }
    public void func_145834_a(World world) { field_145850_b = world; }
    public boolean func_145830_o() { return field_145850_b != null; }
    public BlockPos func_174877_v() { return field_174879_c; }
    public void func_174878_a(BlockPos pos) { field_174879_c = pos; }

    /** No chunks to mark: nothing to do besides what subclasses add. */
    public void func_70296_d() {}

    public void func_145843_s() { field_145846_f = true; }
    public void func_145829_t() { field_145846_f = false; }
    public boolean func_145837_r() { return field_145846_f; }

    @Nullable
    public Block func_145838_q() { return field_145850_b == null ? null : field_145850_b.func_180495_p(field_174879_c).func_177230_c(); }

    /**
     * Reads the world on each call and gives -1 when there is no world; vanilla caches the value
     * and does not check for a null world.
     */
    public int func_145832_p() {
        if (field_145850_b == null) return -1;
        IBlockState s = field_145850_b.func_180495_p(field_174879_c);
        return s.func_177230_c().func_176201_c(s);
    }

    public void func_145836_u() {}

    public double func_145835_a(double x, double y, double z) {
        double dx = field_174879_c.func_177958_n() + 0.5 - x, dy = field_174879_c.func_177956_o() + 0.5 - y, dz = field_174879_c.func_177952_p() + 0.5 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_145833_n() { return 4096.0; }

    // ---- NBT ----
    public void func_145839_a(NBTTagCompound nbt) {
        field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
        if (nbt.func_150297_b("ForgeData", 10)) customTileData = nbt.func_74775_l("ForgeData");
    }

    /** id (from REGISTRY; an unregistered class is an error, as in vanilla), x, y, z. */
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        ResourceLocation id = field_190562_f.func_177774_c(getClass());
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        nbt.func_74778_a("id", id.toString());
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        if (customTileData != null) nbt.func_74782_a("ForgeData", customTileData);
        return nbt;
    }

    public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }

    /** Builds the registered tile for the tag's id and reads the tag; null when the id is unknown. */
    @Nullable
    public static TileEntity func_190200_a(World world, NBTTagCompound nbt) {
        String id = nbt.func_74779_i("id");
        Class<? extends TileEntity> cls = field_190562_f.func_82594_a(new ResourceLocation(id));
        if (cls == null) {
            System.err.println("Skipping BlockEntity with id " + id);
            return null;
        }
        // Only reflective failures are caught, so an exception thrown from func_145839_a reaches
        // the caller; vanilla catches that too, logs it and returns null.
        try {
            TileEntity te = cls.newInstance();
            te.field_145850_b = world;
            te.func_145839_a(nbt);
            return te;
        } catch (ReflectiveOperationException e) {
            System.err.println("Failed to create block entity " + id + ": " + e);
            return null;
        }
    }

    // ---- Forge additions ----
    public void onLoad() {}
    public void onChunkUnload() {}
    public void handleUpdateTag(NBTTagCompound tag) { func_145839_a(tag); }

    public NBTTagCompound getTileData() {
        if (customTileData == null) customTileData = new NBTTagCompound();
        return customTileData;
    }

    /** True when the block at the position changes, so a new state of the same block keeps the tile. */
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    /**
     * Always the unit cube at the position; Forge's default chooses a box by block type and can
     * give INFINITE_EXTENT_AABB.
     */
    public AxisAlignedBB getRenderBoundingBox() { return new AxisAlignedBB(field_174879_c); }

    /**
     * False here, and getCapability gives null; Forge's defaults consult the capabilities attached
     * to the tile.
     */
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) { return false; }

    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) { return null; }
}
