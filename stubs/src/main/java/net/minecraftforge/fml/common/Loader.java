// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.Loader (plain replacement, see README).
package net.minecraftforge.fml.common;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.discovery.ClassFileScanner;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolderRegistry;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.*;
import java.net.URL;
import java.util.*;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The stand-in mod loader. {@link #load} runs FML's start for one main @Mod class:
 * scan the classpath folders into the ASMDataTable, construct every loaded @Mod (stand-in mods
 * first, by mod id, then the main mod), inject @SidedProxy and @Mod.Instance, register the
 * @Mod.EventBusSubscriber classes for the side, then preInit, RegistryEvent.Register for
 * Block, Item and IRecipe (ObjectHolders filled after each), ModelRegistryEvent (client), init,
 * postInit and FMLLoadCompleteEvent. Each phase reaches every mod before the next phase starts.
 * A second load in the same JVM starts over: fresh event bus, mod registry entries removed,
 * tile entity ids removed, ore dictionary and fluids back to vanilla, gui handlers and model
 * records forgotten.
 */
public class Loader {
    /** Mods the stand-in environment always provides (less the absentMods of a load). */
    public static final List<String> STAND_IN_MODS = Collections.unmodifiableList(Arrays.asList(
            "minecraft", "forge", "mteu", "extrautils2", "strangelib", "jei", "crafttweaker", "mtlib", "ic2",
            "rustic", "inworldcrafting", "advanced_solar_panels"));

    private static final Loader INSTANCE = new Loader();

    private final Set<String> loadedIds = new LinkedHashSet<>();
    private final List<ModContainer> mods = new ArrayList<>();
    private ASMDataTable asmData = new ASMDataTable();
    private ModContainer active;
    private boolean started;

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modId) {
        // Ids in STAND_IN_MODS answer true here even when no @Mod class or ModContainer backs
        // them; FML answers true only for a mod it discovered.
        return INSTANCE.loadedIds.contains(modId);
    }

    public ASMDataTable getAsmData() {
        return asmData;
    }

    public List<ModContainer> getActiveModList() {
        return Collections.unmodifiableList(mods);
    }

    /** The mod whose code is running (during its lifecycle calls and its listeners); null otherwise. */
    public ModContainer activeModContainer() {
        return active;
    }

    public void setActiveModContainer(ModContainer container) {
        active = container;
    }

    /** The id of a mod given as its id String or its instance (an unknown instance: its class's @Mod id). */
    public String modIdOf(Object mod) {
        if (mod instanceof String) return (String) mod;
        for (ModContainer c : mods) if (c.mod == mod) return c.getModId();
        Mod annotation = mod == null ? null : mod.getClass().getAnnotation(Mod.class);
        return annotation != null ? annotation.modid() : String.valueOf(mod);
    }

    /**
     * Loads the main mod class on a side with its config folder; the ids in absentMods count as
     * not installed. Returns the main mod's instance.
     */
    public static Object load(Class<?> modClass, Side side, File configDir, String... absentMods) {
        return INSTANCE.run(modClass, side, configDir, absentMods);
    }

    private void reset() {
        MinecraftForge.EVENT_BUS = new EventBus();
        if (!started) return;
        for (IForgeRegistry<?> r : Arrays.<IForgeRegistry<?>>asList(ForgeRegistries.RECIPES, ForgeRegistries.ITEMS, ForgeRegistries.BLOCKS))
            ((ForgeRegistry<?>) r).clear();
        NetworkRegistry.INSTANCE.clear();
        GameRegistry.reset();
        OreDictionary.reset();
        FluidRegistry.reset();
        ModelLoader.clear();
        loadedIds.clear();
        mods.clear();
        active = null;
    }

    private Object run(Class<?> modClass, Side side, File configDir, String[] absentMods) {
        Mod main = modClass.getAnnotation(Mod.class);
        if (main == null) throw new IllegalArgumentException(modClass + " has no @Mod annotation");
        reset();
        started = true;
        Launch.blackboard.put("fml.deobfuscatedEnvironment", false);
        FMLCommonHandler.instance().setSide(side);
        if (side == Side.CLIENT) Minecraft.standInStart();
        else Minecraft.standInStop(); // a dedicated server has no client
        if (!configDir.isDirectory() && !configDir.mkdirs()) throw new RuntimeException("cannot create config folder " + configDir);

        asmData = scanClasspath(modClass);
        ClassLoader loader = modClass.getClassLoader();
        Set<String> absent = new HashSet<>(Arrays.asList(absentMods));

        String modAnnotation = Mod.class.getName();
        List<ASMDataTable.ASMData> others = new ArrayList<>();
        for (ASMDataTable.ASMData d : asmData.getAll(modAnnotation)) {
            if (!d.getClassName().equals(modClass.getName())) others.add(d);
            loadedIds.add((String) d.getAnnotationInfo().get("modid"));
        }
        loadedIds.addAll(STAND_IN_MODS);
        loadedIds.add(main.modid());
        loadedIds.removeAll(absent);
        loadedIds.add(main.modid());

        // Mods other than the main one run in mod id order here, while FML orders mods by the
        // dependencies their @Mod annotations declare.
        others.sort(Comparator.comparing(d -> (String) d.getAnnotationInfo().get("modid")));
        for (ASMDataTable.ASMData d : others) {
            String id = (String) d.getAnnotationInfo().get("modid");
            if (!loadedIds.contains(id) || id.equals(main.modid())) continue;
            Map<String, Object> info = d.getAnnotationInfo();
            mods.add(new ModContainer(id, str(info.get("name")), str(info.get("version")), loadClass(d.getClassName(), loader, false)));
        }
        ModContainer mainContainer = new ModContainer(main.modid(), main.name(), main.version(), modClass);
        mods.add(mainContainer);

        try {
            // Construction posts no FMLConstructionEvent here; FML sends one to the
            // @Mod.EventHandler methods of each mod.
            for (ModContainer c : mods) construct(c, side, mainContainer, loader);
            File config = configDir.getAbsoluteFile();
            for (ModContainer c : mods) fire(c, new FMLPreInitializationEvent(c.getModId(), config, asmData));
            // FML also posts RegistryEvent.NewRegistry before these and Register for its other
            // registries, such as sounds, potions, biomes and enchantments; this stub posts only
            // these three.
            registryEvent(Block.class, ForgeRegistries.BLOCKS, loader);
            registryEvent(Item.class, ForgeRegistries.ITEMS, loader);
            registryEvent(IRecipe.class, ForgeRegistries.RECIPES, loader);
            if (side == Side.CLIENT) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
            FMLInitializationEvent init = new FMLInitializationEvent();
            for (ModContainer c : mods) fire(c, init);
            // FML sends the inter-mod comms IMC event between init and postInit; this stub sends
            // none.
            FMLPostInitializationEvent postInit = new FMLPostInitializationEvent();
            for (ModContainer c : mods) fire(c, postInit);
            FMLLoadCompleteEvent complete = new FMLLoadCompleteEvent();
            for (ModContainer c : mods) fire(c, complete);
        } finally {
            active = null;
        }
        return mainContainer.mod;
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static Class<?> loadClass(String name, ClassLoader loader, boolean init) {
        try {
            return Class.forName(name, init, loader);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("class listed by the scan is missing: " + name, e);
        }
    }

    private void construct(ModContainer c, Side side, ModContainer mainContainer, ClassLoader loader) {
        active = c;
        try {
            Constructor<?> ctor = c.getModClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            c.mod = ctor.newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow("constructing " + c, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot construct mod " + c, e);
        }
        // @SidedProxy: fields of the mod class, and fields elsewhere that name this mod in modId.
        List<Field> proxyFields = new ArrayList<>();
        for (Field f : c.getModClass().getDeclaredFields()) if (f.isAnnotationPresent(SidedProxy.class)) proxyFields.add(f);
        for (ASMDataTable.ASMData d : asmData.getAll(SidedProxy.class.getName())) {
            if (!c.getModId().equals(d.getAnnotationInfo().get("modId")) || d.getClassName().equals(c.getModClass().getName())) continue;
            try {
                proxyFields.add(loadClass(d.getClassName(), loader, true).getDeclaredField(d.getObjectName()));
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            }
        }
        for (Field f : proxyFields) {
            SidedProxy sp = f.getAnnotation(SidedProxy.class);
            String name = side == Side.CLIENT ? sp.clientSide() : sp.serverSide();
            try {
                Constructor<?> ctor = Class.forName(name, true, loader).getDeclaredConstructor();
                ctor.setAccessible(true);
                f.setAccessible(true);
                // A non-static proxy field is set on the mod instance here; FML stops loading with
                // an error when a @SidedProxy field is not static.
                f.set(Modifier.isStatic(f.getModifiers()) ? null : c.mod, ctor.newInstance());
            } catch (InvocationTargetException e) {
                throw rethrow("constructing proxy " + name, e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot inject @SidedProxy " + f + " with " + name, e);
            }
        }
        for (Field f : c.getModClass().getDeclaredFields()) {
            Mod.Instance inst = f.getAnnotation(Mod.Instance.class);
            if (inst == null || !Modifier.isStatic(f.getModifiers())) continue;
            ModContainer target = inst.value().isEmpty() ? c : find(inst.value());
            try {
                f.setAccessible(true);
                f.set(null, target == null ? null : target.mod);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // @Mod.EventBusSubscriber classes of this mod (no modid: the main mod's) for this side.
        for (ASMDataTable.ASMData d : asmData.getAll(Mod.EventBusSubscriber.class.getName())) {
            Object modid = d.getAnnotationInfo().get("modid");
            String owner = modid == null || modid.toString().isEmpty() ? mainContainer.getModId() : modid.toString();
            if (!owner.equals(c.getModId())) continue;
            Object sides = d.getAnnotationInfo().get("value");
            if (sides instanceof List && !((List<?>) sides).contains(side.name())) continue;
            MinecraftForge.EVENT_BUS.register(loadClass(d.getClassName(), loader, true));
        }
        active = null;
    }

    private ModContainer find(String modId) {
        for (ModContainer c : mods) if (c.getModId().equals(modId)) return c;
        return null;
    }

    /** Calls the @Mod.EventHandler methods declared on the mod class itself that take this event. */
    private void fire(ModContainer c, FMLEvent event) {
        active = c;
        try {
            for (Method m : c.getModClass().getDeclaredMethods()) {
                if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterCount() != 1) continue;
                if (!m.getParameterTypes()[0].isInstance(event)) continue;
                m.setAccessible(true);
                try {
                    m.invoke(c.mod, event);
                } catch (InvocationTargetException e) {
                    throw rethrow(event.description() + " of " + c, e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        } finally {
            active = null;
        }
    }

    private <T> void registryEvent(Class<T> type, IForgeRegistry<T> registry, ClassLoader loader) {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(type, registry));
        ObjectHolderRegistry.apply(asmData, loader);
    }

    private static RuntimeException rethrow(String what, Throwable cause) {
        if (cause instanceof RuntimeException) return (RuntimeException) cause;
        if (cause instanceof Error) throw (Error) cause;
        return new RuntimeException("failed while " + what, cause);
    }

    /** Class folders on the classpath (also those named by a jar manifest's Class-Path, as Surefire uses), plus the mod's own. */
    private static ASMDataTable scanClasspath(Class<?> modClass) {
        Set<File> roots = new LinkedHashSet<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (entry.isEmpty()) continue;
            File f = new File(entry);
            // From a jar only the folders named by its manifest Class-Path are taken; classes
            // inside jars are never scanned, while FML's discovery also reads mod jars.
            if (f.isDirectory()) roots.add(canonical(f));
            else if (f.isFile() && entry.endsWith(".jar")) manifestDirs(f, roots);
        }
        for (Class<?> c : Arrays.asList(modClass, Loader.class)) {
            try {
                URL url = c.getProtectionDomain().getCodeSource().getLocation();
                File f = new File(url.toURI());
                if (f.isDirectory()) roots.add(canonical(f));
            } catch (Exception ignored) {
                // no code source: nothing to add
            }
        }
        ASMDataTable table = new ASMDataTable();
        ClassFileScanner scanner = new ClassFileScanner(table);
        for (File root : roots) {
            try {
                scanner.scanDirectory(root);
            } catch (IOException e) {
                throw new RuntimeException("cannot scan " + root, e);
            }
        }
        return table;
    }

    private static void manifestDirs(File jar, Set<File> roots) {
        try (JarFile jf = new JarFile(jar)) {
            Manifest mf = jf.getManifest();
            String cp = mf == null ? null : mf.getMainAttributes().getValue("Class-Path");
            if (cp == null) return;
            for (String part : cp.trim().split("\\s+")) {
                try {
                    URL url = new URL(jar.toURI().toURL(), part);
                    if (!"file".equals(url.getProtocol())) continue;
                    File f = new File(url.toURI());
                    if (f.isDirectory()) roots.add(canonical(f));
                } catch (Exception ignored) {
                    // not a usable entry
                }
            }
        } catch (IOException ignored) {
            // unreadable jar: nothing to add
        }
    }

    private static File canonical(File f) {
        try {
            return f.getCanonicalFile();
        } catch (IOException e) {
            return f.getAbsoluteFile();
        }
    }
}
