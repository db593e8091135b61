// Stand-in for IC2's ic2.api.energy.tile.IEnergySink (plain replacement, see README).
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergySink extends IEnergyAcceptor {
    /** EU the sink wants this tick. */
    double getDemandedEnergy();

    int getSinkTier();

    /** Gives {@code amount} EU at {@code voltage} through face {@code directionFrom}; returns what was not taken. */
    double injectEnergy(EnumFacing directionFrom, double amount, double voltage);
}
