// Stand-in for Minecraft 1.12.2's net.minecraft.util.ITickable (plain replacement, see README).
package net.minecraft.util;

public interface ITickable {
    void func_73660_a();
}
