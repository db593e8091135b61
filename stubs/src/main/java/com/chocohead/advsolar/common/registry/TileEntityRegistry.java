// Stand-in for Advanced Solar Panels' com.chocohead.advsolar.common.registry.TileEntityRegistry (plain replacement, see README).
package com.chocohead.advsolar.common.registry;

import ic2.core.block.ITeBlock;

/** The panel kinds of the "advanced_solar_panels:machines" block; only the one the mod names. */
public enum TileEntityRegistry implements ITeBlock {
    advanced_solar_panel
}
