// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.registry.IRegistrarWrapper (plain replacement, see README).
package ru.nikitavov.starngelib.api.registry;

/** Driven by AbstractMainMod: preInit in pre-init, the rest from the registry events. */
public interface IRegistrarWrapper {
    void preInit();

    void initBlocks();

    void initItems();

    void initFluids();

    void initTileEntity();

    IRegistrar getRegistrar();
}
