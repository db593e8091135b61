// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.ModelRegistryEvent (plain replacement, see README).
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted by the stand-in Loader on the CLIENT side after the registry events. */
public class ModelRegistryEvent extends Event {
}
