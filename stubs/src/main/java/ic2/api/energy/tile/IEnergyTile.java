// Stand-in for IC2's ic2.api.energy.tile.IEnergyTile (plain replacement, see README).
package ic2.api.energy.tile;

/** Anything that joins the energy net (through EnergyTileLoadEvent). */
public interface IEnergyTile {
}
