// Stand-in for FML 1.12.2's net.minecraftforge.fml.relauncher.Side (plain replacement, see README).
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER;

    public boolean isClient() { return this == CLIENT; }

    public boolean isServer() { return this == SERVER; }
}
