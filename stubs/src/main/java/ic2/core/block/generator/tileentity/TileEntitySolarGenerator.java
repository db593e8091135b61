// Stand-in for IC2's ic2.core.block.generator.tileentity.TileEntitySolarGenerator (plain replacement, see README).
package ic2.core.block.generator.tileentity;

import net.minecraft.tileentity.TileEntity;

/**
 * IC2's solar panel tile, registered as "ic2:solar_generator" by IC2StandInMod. Only its id and class
 * are stood in for (the mod's solar mill looks the class up by that id): it makes no EU.
 */
public class TileEntitySolarGenerator extends TileEntity {
}
