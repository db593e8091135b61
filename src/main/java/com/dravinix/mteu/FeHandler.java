package com.dravinix.mteu;

import com.prototype.fixpack.api.TileRef;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Finds the Forge-energy receivers among the six neighbours of a tile.
 */
public class FeHandler
{
    /**
     * Clears the list and fills it with the neighbours whose Forge-energy capability, on the face
     * towards pos, accepts energy. The tile itself is never added.
     */
    public static void addFeHandlers(TileEntity tile, List<TileHolder> list, BlockPos pos, World world)
    {
        list.clear();
        for (EnumFacing facing : EnumFacing.values()) {
            TileHolder holder = new TileHolder(TileRef.get(world, pos.func_177972_a(facing)), facing.func_176734_d());
            if (holder.ref.getTe() != tile && holder.getStorage() != null)
                list.add(holder);
        }
    }

    /**
     * A neighbour and its face towards the source; the tile is looked up again at each use.
     */
    public static class TileHolder
    {
        private final TileRef ref;
        private final EnumFacing side;

        public TileHolder(TileRef ref, EnumFacing side)
        {
            this.ref = ref;
            this.side = side;
        }

        /**
         * The neighbour's energy storage on that face, or null when it is gone or takes no energy.
         */
        @Nullable
        public IEnergyStorage getStorage()
        {
            TileEntity te = ref.getTe();
            if (te == null || te.func_145837_r() || !te.hasCapability(CapabilityEnergy.ENERGY, side))
                return null;
            IEnergyStorage storage = te.getCapability(CapabilityEnergy.ENERGY, side);
            return storage != null && storage.canReceive() ? storage : null;
        }
    }
}
