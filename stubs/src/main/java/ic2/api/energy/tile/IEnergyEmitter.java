// Stand-in for IC2's ic2.api.energy.tile.IEnergyEmitter (plain replacement, see README).
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergyEmitter extends IEnergyTile {
    /** {@code side} is the emitter's own face towards the receiver. */
    boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side);
}
