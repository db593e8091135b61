// Stand-in for IC2's ic2.api.energy.tile.IEnergySource (plain replacement, see README).
package ic2.api.energy.tile;

public interface IEnergySource extends IEnergyEmitter {
    /** EU the source can give this tick. */
    double getOfferedEnergy();

    /** The net took {@code amount} EU (never more than offered). */
    void drawEnergy(double amount);

    int getSourceTier();
}
