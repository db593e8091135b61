// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.event.FMLPostInitializationEvent (plain replacement, see README).
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent extends FMLEvent {
}
