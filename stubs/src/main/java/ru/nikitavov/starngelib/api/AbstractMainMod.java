// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.AbstractMainMod (plain replacement, see README).
package ru.nikitavov.starngelib.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.nikitavov.starngelib.api.annotation.Init;
import ru.nikitavov.starngelib.api.registry.IRegistrarWrapper;
import ru.nikitavov.starngelib.core.registry.ModObjects;

/**
 * Base of a mod's @Mod class; the mod calls the pre/post hooks from its own event handlers.
 * prePreInit: keeps the wrapper (ModObjects forgets blocks/items of an earlier load), collects
 * the @Init methods of this mod id from the ASM table, runs wrapper.preInit(), registers on
 * MinecraftForge.EVENT_BUS a listener that on Register<Block> runs initBlocks() + initFluids() and
 * registers the blocks built under the mod id, and on Register<Item> runs initItems(), registers
 * the items, then an item per block (its public createItemBlock(), found reflectively, else
 * new ItemBlock(block); named after the block when unnamed) and then runs initTileEntity().
 * @Init methods: stage PRE_INIT / INIT / POST_INIT / LOAD_COMPLETE, beforeEvent = in the pre* hook
 * (PRE_INIT ones after wrapper.preInit()), else in the post* hook. No GUI handler is registered.
 */
public abstract class AbstractMainMod {
    protected IRegistrarWrapper registrarWrapper;
    private final EnumMap<Init.Stage, List<Method>> before = new EnumMap<>(Init.Stage.class);
    private final EnumMap<Init.Stage, List<Method>> after = new EnumMap<>(Init.Stage.class);

    public IRegistrarWrapper getRegistrarWrapper() {
        return registrarWrapper;
    }

    public void prePreInit(FMLPreInitializationEvent event, IRegistrarWrapper wrapper) {
        this.registrarWrapper = wrapper;
        collectInitMethods(event.getAsmData(), wrapper.getRegistrar().getModId());
        wrapper.preInit();
        MinecraftForge.EVENT_BUS.register(new RegistryListener(wrapper));
        runInit(Init.Stage.PRE_INIT, true);
    }

    public void postPreInit(FMLPreInitializationEvent event) {
        runInit(Init.Stage.PRE_INIT, false);
    }

    public void preInit(FMLInitializationEvent event) {
        runInit(Init.Stage.INIT, true);
    }

    public void postInit(FMLInitializationEvent event) {
        runInit(Init.Stage.INIT, false);
    }

    public void prePostInit(FMLPostInitializationEvent event) {
        runInit(Init.Stage.POST_INIT, true);
    }

    public void postPostInit(FMLPostInitializationEvent event) {
        runInit(Init.Stage.POST_INIT, false);
    }

    public void preLoadComplete(FMLLoadCompleteEvent event) {
        runInit(Init.Stage.LOAD_COMPLETE, true);
    }

    public void postLoadComplete(FMLLoadCompleteEvent event) {
        runInit(Init.Stage.LOAD_COMPLETE, false);
    }

    private void collectInitMethods(ASMDataTable table, String modId) {
        before.clear();
        after.clear();
        if (table == null) return;
        for (ASMDataTable.ASMData data : table.getAll(Init.class.getName())) {
            String methodName = data.getObjectName();
            if (methodName.indexOf('(') >= 0) methodName = methodName.substring(0, methodName.indexOf('('));
            try {
                Class<?> owner = Class.forName(data.getClassName(), false, getClass().getClassLoader());
                for (Method m : owner.getDeclaredMethods()) {
                    Init init = m.getAnnotation(Init.class);
                    if (init == null || !m.getName().equals(methodName) || !modId.equals(init.modId())) continue;
                    if (!Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0) continue;
                    List<Method> list = (init.beforeEvent() ? before : after).computeIfAbsent(init.stage(), k -> new ArrayList<>());
                    if (!list.contains(m)) list.add(m);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("@Init class not found: " + data.getClassName(), e);
            }
        }
    }

    private void runInit(Init.Stage stage, boolean beforeEvent) {
        List<Method> list = (beforeEvent ? before : after).get(stage);
        if (list == null) return;
        for (Method m : list) {
            try {
                m.setAccessible(true);
                m.invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("@Init method failed: " + m, e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    /** The item a block is registered with: its public createItemBlock() if any, else a plain ItemBlock. */
    public static Item itemBlockFor(Block block) {
        Item item = null;
        try {
            Method m = block.getClass().getMethod("createItemBlock");
            if (Item.class.isAssignableFrom(m.getReturnType())) {
                m.setAccessible(true);
                item = (Item) m.invoke(block);
            }
        } catch (NoSuchMethodException e) {
            item = null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("createItemBlock failed on " + block.getRegistryName(), e);
        }
        if (item == null) item = new ItemBlock(block);
        if (item.getRegistryName() == null) item.setRegistryName(block.getRegistryName());
        return item;
    }

    /** Registry-event listener for one mod's wrapper. */
    public static final class RegistryListener {
        private final IRegistrarWrapper wrapper;
        private final String modId;

        public RegistryListener(IRegistrarWrapper wrapper) {
            this.wrapper = wrapper;
            this.modId = wrapper.getRegistrar().getModId();
        }

        @SubscribeEvent
        public void registerBlocks(RegistryEvent.Register<Block> event) {
            wrapper.initBlocks();
            wrapper.initFluids();
            for (Block block : ModObjects.getBlocks(modId)) event.getRegistry().register(block);
        }

        @SubscribeEvent
        public void registerItems(RegistryEvent.Register<Item> event) {
            wrapper.initItems();
            for (Item item : ModObjects.getItems(modId)) event.getRegistry().register(item);
            for (Block block : ModObjects.getBlocks(modId)) event.getRegistry().register(itemBlockFor(block));
            wrapper.initTileEntity();
        }
    }
}
