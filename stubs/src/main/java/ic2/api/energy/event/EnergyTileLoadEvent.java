// Stand-in for IC2's ic2.api.energy.event.EnergyTileLoadEvent (plain replacement, see README).
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

/** Posted on MinecraftForge.EVENT_BUS when a tile joins the energy net. */
public class EnergyTileLoadEvent extends EnergyTileEvent {
    public EnergyTileLoadEvent(IEnergyTile tile) {
        super(tile);
    }
}
