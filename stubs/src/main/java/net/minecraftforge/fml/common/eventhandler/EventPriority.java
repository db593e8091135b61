// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.eventhandler.EventPriority (plain replacement, see README).
package net.minecraftforge.fml.common.eventhandler;

/** Listeners run in declaration order of these constants: HIGHEST first. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
