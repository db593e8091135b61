// Stand-in for Minecraft 1.12.2's net.minecraft.world.World (plain replacement, see README).
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A world of block states and tiles per position (air where unset), with total time, day/night, rain,
 * sky access and neighbour updates. tick() advances it by one game tick.
 */
public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    /** Stand-in: what destroyBlock(pos, true) dropped, in order. */
    public final List<ItemStack> drops = new ArrayList<>();

    private final Map<BlockPos, IBlockState> states = new LinkedHashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new LinkedHashMap<>();
    private long totalTime;
    private boolean daytime = true;
    private boolean raining;

    public World(boolean isRemote) { this.field_72995_K = isRemote; }

    // ---- blocks ----
    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState s = states.get(pos);
        return s == null ? Blocks.field_150350_a.func_176223_P() : s;
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        IBlockState s = func_180495_p(pos);
        return s.func_177230_c().isAir(s, this, pos);
    }

    public boolean func_175667_e(BlockPos pos) { return true; }

    public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }

    /**
     * Flag 1 tells the neighbours. On a block change the old block's breakBlock runs, then the old
     * tile is invalidated and removed; a new tile is created, placed and loaded; then onBlockAdded
     * (server only) runs, so it already sees the new tile. Returns false when nothing changed.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        Block oldBlock = old.func_177230_c(), block = state.func_177230_c();
        if (block == Blocks.field_150350_a) states.remove(pos);
        else states.put(pos, state);
        if (oldBlock != block) oldBlock.func_180663_b(this, pos, old);
        TileEntity te = tiles.get(pos);
        if (te != null && te.shouldRefresh(this, pos, old, state)) {
            te.func_145843_s();
            tiles.remove(pos);
        }
        if (block.hasTileEntity(state) && !tiles.containsKey(pos)) {
            TileEntity created = block.createTileEntity(this, state);
            if (created != null) {
                created.func_145834_a(this);
                created.func_174878_a(pos);
                created.func_145829_t();
                tiles.put(pos, created);
                created.onLoad();
            }
        }
        if (oldBlock != block && !field_72995_K) block.func_176213_c(this, pos, state);
        if ((flags & 1) != 0) notifyNeighbours(pos, block);
        return true;
    }

    private void notifyNeighbours(BlockPos pos, Block changed) {
        for (EnumFacing f : EnumFacing.values()) {
            BlockPos n = pos.func_177972_a(f);
            IBlockState ns = states.get(n);
            if (ns == null) continue;
            ns.func_177230_c().func_189540_a(ns, this, n, changed, pos);
            if (tiles.containsKey(n)) ns.func_177230_c().onNeighborChange(this, n, pos);
        }
    }

    /** Stand-in spelling of notifyNeighborsOfStateChange. */
    public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) { notifyNeighbours(pos, block); }

    public boolean func_175698_g(BlockPos pos) { return func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); }

    /** Drops (block.getDrops) are collected into {@link #drops} before the block and tile go. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        if (func_175623_d(pos)) return false;
        if (dropBlock) {
            NonNullList<ItemStack> list = NonNullList.func_191196_a();
            state.func_177230_c().getDrops(list, this, pos, state, 0);
            for (ItemStack s : list) if (!s.func_190926_b()) drops.add(s);
        }
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** No rendering and no clients: nothing to do. */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {}

    public void func_175646_b(BlockPos pos, @Nullable TileEntity unused) {}

    // ---- tiles ----
    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        TileEntity te = tiles.get(pos);
        if (te != null && te.func_145837_r()) {
            tiles.remove(pos);
            return null;
        }
        return te;
    }

    /** Places the tile (world, pos, validate) and loads it; a different tile there is invalidated first. */
    public void func_175690_a(BlockPos pos, @Nullable TileEntity te) {
        if (te == null) {
            func_175713_t(pos);
            return;
        }
        TileEntity old = tiles.get(pos);
        if (old != null && old != te) old.func_145843_s();
        te.func_145834_a(this);
        te.func_174878_a(pos);
        te.func_145829_t();
        tiles.put(pos, te);
        te.onLoad();
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity te = tiles.remove(pos);
        if (te != null) te.func_145843_s();
    }

    // ---- time and weather ----
    public long func_82737_E() { return totalTime; }
    public boolean func_72935_r() { return daytime; }
    public boolean func_72896_J() { return raining; }
    public void setDaytime(boolean daytime) { this.daytime = daytime; }
    public void setRaining(boolean raining) { this.raining = raining; }

    /** Sky access: no non-air block above pos among the set positions. */
    public boolean func_175710_j(BlockPos pos) {
        for (Map.Entry<BlockPos, IBlockState> e : states.entrySet()) {
            BlockPos p = e.getKey();
            if (p.func_177958_n() == pos.func_177958_n() && p.func_177952_p() == pos.func_177952_p() && p.func_177956_o() > pos.func_177956_o()
                    && !e.getValue().func_177230_c().isAir(e.getValue(), this, p))
                return false;
        }
        return true;
    }

    // ---- stand-in drivers ----
    /**
     * One game tick: total time + 1; update() on every valid ITickable tile (over a copy); random tick on
     * every stored block that ticks randomly; then, on the server, the END ServerTickEvent.
     */
    public void tick() {
        totalTime++;
        for (TileEntity te : new ArrayList<>(tiles.values())) {
            if (te instanceof ITickable && !te.func_145837_r() && tiles.get(te.func_174877_v()) == te)
                ((ITickable) te).func_73660_a();
        }
        for (BlockPos pos : new ArrayList<>(states.keySet())) {
            IBlockState s = states.get(pos);
            if (s != null && s.func_177230_c().func_149653_t())
                s.func_177230_c().func_180645_a(this, pos, s, field_73012_v);
        }
        if (!field_72995_K)
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** Forge onChunkUnload() on every tile, then the world forgets them (blocks stay). */
    public void unload() {
        for (TileEntity te : new ArrayList<>(tiles.values())) te.onChunkUnload();
        tiles.clear();
    }

    /**
     * What using an ItemBlock on a position does: the state from the item's metadata, set, then
     * onBlockPlacedBy. The stack is left as it is (the caller decides whether it is used up).
     */
    public IBlockState placeBlock(EntityPlayer player, BlockPos pos, ItemStack stack) {
        ItemBlock item = (ItemBlock) stack.func_77973_b();
        Block block = item.func_179223_d();
        IBlockState state = block.func_176203_a(item.func_77647_b(stack.func_77960_j()));
        func_175656_a(pos, state);
        block.func_180633_a(this, pos, state, player, stack);
        return state;
    }

    /** Right-click on a block (hit at the face centre); the block's answer. */
    public boolean activateBlock(EntityPlayer player, BlockPos pos, EnumHand hand, EnumFacing facing) {
        IBlockState state = func_180495_p(pos);
        return state.func_177230_c().func_180639_a(this, pos, state, player, hand, facing, 0.5f, 0.5f, 0.5f);
    }

    /** Stand-in: the positions holding a non-air block, in the order they were set. */
    public List<BlockPos> positions() { return new ArrayList<>(states.keySet()); }

    /** Stand-in: every tile in the world. */
    public List<TileEntity> tiles() { return new ArrayList<>(tiles.values()); }
}
