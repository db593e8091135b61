// Stand-in for StrangeLib's ru.nikitavov.starngelib.client.ClientTickHandler (plain replacement, see README).
package ru.nikitavov.starngelib.client;

/** Client tick counter; the stand-in has no client tick loop, so a caller advances it with tick(). */
public final class ClientTickHandler {
    public static int ticksInGame;

    private ClientTickHandler() {
    }

    public static void tick() {
        ticksInGame++;
    }
}
