/*
 * Dedicated-server proxy; adds nothing beyond the shared CommonProxy behavior.
 */
package com.dravinix.mteu.core.proxy;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.SERVER)
public class ServerProxy extends CommonProxy {
}
