/*
 * Main mod entry point. Each of the four FML lifecycle handlers wraps its own work between the
 * matching pre and post hooks inherited from AbstractMainMod, and a sided proxy supplies config
 * loading, event registration and late setup. Pre-initialization hands the registrar wrapper to
 * the base class before the proxy loads config and registers events. Initialization registers the
 * GUI handler, and post-initialization runs the integration setup. The class also owns the
 * creative tab and a development-environment flag.
 */
package com.dravinix.mteu;

import com.dravinix.mteu.core.handler.GuiHandler;
import com.dravinix.mteu.core.integration.crafttweaker.CTHandler;
import com.dravinix.mteu.core.integration.extrautils2.BlockPlantModifier;
import com.dravinix.mteu.core.integration.jei.wrapper.WrapperCategoryDemonicIngot;
import com.dravinix.mteu.core.proxy.CommonProxy;
import com.dravinix.mteu.registry.RegistrarWrapper;
import com.rwtema.extrautils2.backend.entries.XU2Entries;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import ru.nikitavov.starngelib.api.AbstractMainMod;

@Mod (modid = Reference.MOD_ID, name = Reference.MOD_NAME, version = Reference.MOD_VERSION, dependencies = Reference.MOD_DEPENDENCIES, acceptableRemoteVersions = Reference.MOD_ACCEPTABLE_VERSION)
public class MoreThanExtraUtils extends AbstractMainMod {

    // FML fills this with the ServerProxy or ClientProxy class named in Reference, depending on
    // the side.
    @SidedProxy (serverSide = Reference.COMMON_PROXY, clientSide = Reference.CLIENT_PROXY)
    public static CommonProxy proxy;

    public static final CreativeTabs CREATIVE_TAB = new CreativeTabs(Reference.MOD_ID) {
        @Override
        public ItemStack func_78016_d() {
            // The tab icon is Extra Utilities 2's sun crystal entry.
            return XU2Entries.sunCrystal.get();
        }
    };
    public static final boolean devEnvironment = (Boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        prePreInit(event, RegistrarWrapper.INSTANCE);
        proxy.loadConfig(event);
        proxy.registerEvents();
        postPreInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Here overload resolution picks the inherited preInit and postInit that take an
        // initialization event, not the handlers declared in this class.
        preInit(event);
        NetworkRegistry.INSTANCE.registerGuiHandler("mteu", GuiHandler.INSTANCE);
        postInit(event);

    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        prePostInit(event);
        // The CraftTweaker integration runs only when both mtlib and crafttweaker are loaded.
        if (Loader.isModLoaded("mtlib") && Loader.isModLoaded("crafttweaker")) CTHandler.postInit();
        BlockPlantModifier.postInit();
        WrapperCategoryDemonicIngot.DemonicIngotRecipe.init();
        proxy.postInit();
        postPostInit(event);
    }

    @Mod.EventHandler
    public void loadComplete(FMLLoadCompleteEvent event) {
        preLoadComplete(event);
        postLoadComplete(event);
    }
}
