// Stand-in for Forge 1.12.2's net.minecraftforge.registries.ForgeRegistry (plain replacement, see README).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

import javax.annotation.Nullable;
import java.lang.reflect.Method;
import java.util.*;

/**
 * Keeps the entries registered through it (by registry name, in order) and mirrors each into the
 * vanilla registry through a Mirror. Look-ups fall back to the vanilla registry, so vanilla
 * entries created by the stand-in Blocks/Items are found too; getKeys/getValuesCollection list
 * the registered entries only (chosen).
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    /** Where registered entries are also written (vanilla REGISTRY fields). */
    public interface Mirror<V> {
        void put(ResourceLocation name, V value);

        void remove(ResourceLocation name, V value);

        @Nullable
        V get(ResourceLocation name);
    }

    private final Class<V> type;
    private final Mirror<V> mirror;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> names = new IdentityHashMap<>();

    public ForgeRegistry(Class<V> type, @Nullable Mirror<V> mirror) {
        this.type = type;
        this.mirror = mirror;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return type;
    }

    @Override
    public void register(V value) {
        if (value == null) throw new NullPointerException("Can not register a null " + type.getSimpleName());
        ResourceLocation name = nameOf(value);
        if (name == null) throw new IllegalStateException("Can not register " + value + " (" + type.getSimpleName() + ") without a registry name");
        V old = entries.put(name, value);
        if (old != null && old != value) {
            names.remove(old);
            System.err.println("[ForgeRegistry] " + type.getSimpleName() + " " + name + " replaced: " + old + " -> " + value);
        }
        names.put(value, name);
        if (mirror != null) mirror.put(name, value);
    }

    @SafeVarargs
    @Override
    public final void registerAll(V... values) {
        for (V v : values) register(v);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return getValue(key) != null;
    }

    @Override
    public boolean containsValue(V value) {
        return names.containsKey(value);
    }

    @Nullable
    @Override
    public V getValue(ResourceLocation key) {
        V v = entries.get(key);
        return v != null || mirror == null ? v : mirror.get(key);
    }

    @Nullable
    @Override
    public ResourceLocation getKey(V value) {
        ResourceLocation name = names.get(value);
        return name != null ? name : nameOf(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    @Override
    public Collection<V> getValuesCollection() {
        return Collections.unmodifiableCollection(entries.values());
    }

    @Override
    public Iterator<V> iterator() {
        return getValuesCollection().iterator();
    }

    /** Stand-in: removes every registered entry (from the vanilla registry too); used by Loader re-entry. */
    public void clear() {
        if (mirror != null) for (Map.Entry<ResourceLocation, V> e : entries.entrySet()) mirror.remove(e.getKey(), e.getValue());
        entries.clear();
        names.clear();
    }

    /** The entry's own registry name: IForgeRegistryEntry, else its public getRegistryName(). */
    @Nullable
    static ResourceLocation nameOf(Object value) {
        if (value instanceof IForgeRegistryEntry) return ((IForgeRegistryEntry<?>) value).getRegistryName();
        try {
            Method m = value.getClass().getMethod("getRegistryName");
            return (ResourceLocation) m.invoke(value);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
