// Stand-in only (no such class in IC2): a tiny energy net that stands for IC2's, enough to see a source's EU arrive.
package ic2.api.energy;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.energy.tile.IEnergyTile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Keeps the tiles announced by EnergyTileLoadEvent (until their EnergyTileUnloadEvent) and, on
 * each tick(), moves EU from every loaded IEnergySource to the IEnergySinks loaded on its six
 * neighbouring positions: each sink gets min(what it demands, what the source still offers), the
 * source is charged (drawEnergy) for what the sink took. Only tiles that are TileEntities have a
 * position, so only those take part. Chosen where IC2's behaviour is not needed: no cables, no
 * packets or losses, no overvoltage explosions (the voltage is passed along only), and tiles in
 * a client world are not kept (IC2's net is server-side).
 * IC2StandInMod starts one when "ic2" loads (IC2StandInMod.energyNet); it moves EU once per
 * ServerTickEvent, as IC2's net does once per server tick.
 */
public final class EnergyNetStandIn {
    private final List<IEnergyTile> tiles = new ArrayList<>();

    /** A new net, registered on MinecraftForge.EVENT_BUS. */
    public static EnergyNetStandIn start() {
        EnergyNetStandIn net = new EnergyNetStandIn();
        MinecraftForge.EVENT_BUS.register(net);
        return net;
    }

    @SubscribeEvent
    public void onLoad(EnergyTileLoadEvent event) {
        if (event.tile instanceof TileEntity) {
            World world = ((TileEntity) event.tile).func_145831_w();
            if (world != null && world.field_72995_K) return;
        }
        if (!tiles.contains(event.tile)) tiles.add(event.tile);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        tick();
    }

    @SubscribeEvent
    public void onUnload(EnergyTileUnloadEvent event) {
        tiles.remove(event.tile);
    }

    public List<IEnergyTile> getTiles() {
        return Collections.unmodifiableList(tiles);
    }

    /** Moves energy once from every source to its neighbouring sinks; returns the EU moved. */
    public double tick() {
        double moved = 0;
        for (IEnergyTile t : new ArrayList<>(tiles)) {
            if (!(t instanceof IEnergySource) || !(t instanceof TileEntity)) continue;
            IEnergySource source = (IEnergySource) t;
            TileEntity te = (TileEntity) t;
            if (te.func_145837_r() || te.func_145831_w() == null) continue;
            double offered = source.getOfferedEnergy();
            for (EnumFacing face : EnumFacing.values()) {
                if (offered <= 0) break;
                IEnergySink sink = sinkAt(te.func_145831_w(), te.func_174877_v().func_177972_a(face));
                if (sink == null || sink == t) continue;
                EnumFacing back = face.func_176734_d();
                if (!source.emitsEnergyTo(sink, face) || !sink.acceptsEnergyFrom(source, back)) continue;
                double amount = Math.min(offered, sink.getDemandedEnergy());
                if (amount <= 0) continue;
                double left = sink.injectEnergy(back, amount, voltage(source.getSourceTier()));
                double used = amount - Math.max(0, Math.min(amount, left));
                if (used <= 0) continue;
                source.drawEnergy(used);
                offered -= used;
                moved += used;
            }
        }
        return moved;
    }

    /** IC2's EU/t per tier: 8 * 4^tier (tier 1 = 32). */
    public static double voltage(int tier) {
        return 8 * Math.pow(4, tier);
    }

    @Nullable
    private IEnergySink sinkAt(World world, BlockPos pos) {
        for (IEnergyTile t : tiles) {
            if (t instanceof IEnergySink && t instanceof TileEntity) {
                TileEntity te = (TileEntity) t;
                if (te.func_145831_w() == world && pos.equals(te.func_174877_v()) && !te.func_145837_r()) return (IEnergySink) t;
            }
        }
        return null;
    }
}
