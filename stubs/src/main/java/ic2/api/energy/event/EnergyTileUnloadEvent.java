// Stand-in for IC2's ic2.api.energy.event.EnergyTileUnloadEvent (plain replacement, see README).
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

/** Posted on MinecraftForge.EVENT_BUS when a tile leaves the energy net. */
public class EnergyTileUnloadEvent extends EnergyTileEvent {
    public EnergyTileUnloadEvent(IEnergyTile tile) {
        super(tile);
    }
}
