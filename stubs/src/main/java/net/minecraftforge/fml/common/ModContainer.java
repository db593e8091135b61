// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.ModContainer (plain replacement, see README).
package net.minecraftforge.fml.common;

/** One loaded @Mod: its id, name, version and (once constructed) its instance. */
public class ModContainer {
    private final String modId;
    private final String name;
    private final String version;
    private final Class<?> modClass;
    Object mod;

    public ModContainer(String modId, String name, String version, Class<?> modClass) {
        this.modId = modId;
        this.name = name;
        this.version = version;
        this.modClass = modClass;
    }

    public String getModId() { return modId; }

    public String getName() { return name.isEmpty() ? modId : name; }

    public String getVersion() { return version; }

    public Object getMod() { return mod; }

    public Class<?> getModClass() { return modClass; }

    @Override
    public String toString() { return "ModContainer[" + modId + "]"; }
}
