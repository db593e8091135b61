// Stand-in for IC2's ic2.api.energy.event.EnergyTileEvent (plain replacement, see README).
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Base of the load/unload events; carries the tile only (chosen: no world field, the tile has one). */
public class EnergyTileEvent extends Event {
    public final IEnergyTile tile;

    public EnergyTileEvent(IEnergyTile tile) {
        if (tile == null) throw new NullPointerException("tile");
        this.tile = tile;
    }
}
