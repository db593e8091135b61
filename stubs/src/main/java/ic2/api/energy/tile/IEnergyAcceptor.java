// Stand-in for IC2's ic2.api.energy.tile.IEnergyAcceptor (plain replacement, see README).
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergyAcceptor extends IEnergyTile {
    /** {@code side} is the acceptor's own face towards the emitter. */
    boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side);
}
