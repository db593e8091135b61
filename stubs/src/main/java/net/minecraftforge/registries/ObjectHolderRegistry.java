// Stand-in for Forge 1.12.2's net.minecraftforge.registries.ObjectHolderRegistry (plain replacement, see README).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.*;

/**
 * Fills static fields marked with GameRegistry.ObjectHolder from the registry matching the field
 * type (ForgeRegistries.BLOCKS/ITEMS/RECIPES); absent names leave the field null. Final fields are
 * written through sun.misc.Unsafe (the class is initialised first, so its initialiser cannot undo it).
 */
public final class ObjectHolderRegistry {
    private ObjectHolderRegistry() {
    }

    public static void apply(ASMDataTable table, ClassLoader loader) {
        String annotation = GameRegistry.ObjectHolder.class.getName();
        Set<String> classes = new LinkedHashSet<>();
        for (ASMDataTable.ASMData d : table.getAll(annotation)) classes.add(d.getClassName());
        for (String name : classes) {
            Class<?> cls;
            try {
                cls = Class.forName(name, true, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                System.err.println("[ObjectHolder] cannot load " + name + ": " + e);
                continue;
            }
            GameRegistry.ObjectHolder classLevel = cls.getAnnotation(GameRegistry.ObjectHolder.class);
            for (Field f : cls.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod)) continue;
                GameRegistry.ObjectHolder fieldLevel = f.getAnnotation(GameRegistry.ObjectHolder.class);
                String id;
                if (fieldLevel != null) {
                    id = fieldLevel.value();
                    if (id.indexOf(':') < 0) id = (classLevel != null ? classLevel.value() : "minecraft") + ":" + id;
                } else if (classLevel != null && Modifier.isPublic(mod) && Modifier.isFinal(mod)) {
                    id = classLevel.value() + ":" + f.getName().toLowerCase(Locale.ROOT);
                } else {
                    continue;
                }
                IForgeRegistry<?> registry = registryFor(f.getType());
                // Only blocks, items and recipes are matched here, so a field of any other type is
                // skipped; Forge resolves a holder against any of its registries.
                if (registry == null) continue;
                set(f, registry.getValue(new ResourceLocation(id)));
            }
        }
    }

    private static IForgeRegistry<?> registryFor(Class<?> type) {
        for (IForgeRegistry<?> r : Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.RECIPES))
            if (r.getRegistrySuperType().isAssignableFrom(type)) return r;
        return null;
    }

    private static void set(Field f, Object value) {
        // An absent or mismatched entry writes null into the field here, whereas Forge leaves the
        // field untouched when the name is not registered.
        if (value != null && !f.getType().isInstance(value)) value = null;
        try {
            if (!Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                f.set(null, value);
                return;
            }
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, f);
            long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, f);
            Method put = unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class);
            put.invoke(unsafe, base, offset, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot inject @ObjectHolder field " + f, e);
        }
    }
}
