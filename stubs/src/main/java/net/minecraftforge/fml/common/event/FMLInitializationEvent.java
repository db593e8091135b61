// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.event.FMLInitializationEvent (plain replacement, see README).
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent extends FMLEvent {
}
