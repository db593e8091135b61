// Stand-in for Forge 1.12.2's net.minecraftforge.registries.IForgeRegistryEntry (plain replacement, see README).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

import javax.annotation.Nullable;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    @Nullable
    ResourceLocation getRegistryName();

    /** Base keeping the name; a name without ':' gets the active mod's id ("minecraft" when none). */
    class Impl<T> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(String name) {
            if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName + " (new: " + name + ")");
            // A name that already has a domain is kept as it is, without the warning Forge logs
            // when that domain differs from the active mod's id.
            if (name.indexOf(':') < 0) {
                ModContainer active = Loader.instance().activeModContainer();
                name = (active == null ? "minecraft" : active.getModId()) + ":" + name;
            }
            registryName = new ResourceLocation(name);
            return (T) this;
        }

        public final T setRegistryName(String domain, String path) {
            return setRegistryName(domain + ":" + path);
        }

        @Override
        public final T setRegistryName(ResourceLocation name) {
            return setRegistryName(name.toString());
        }

        @Nullable
        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
