/*
 * Item with a fixed number of metadata subtypes, each listed in the creative tab, named from its
 * own translation key and given its own inventory model. Every instance adds itself to a shared
 * static set when built; the nested handler walks that set on the model registry event and, when
 * called, attaches colour handlers to the items that asked for one. Items must exist before that
 * event fires.
 */
package com.dravinix.mteu.item;

import com.dravinix.mteu.registry.Registrar;

import java.awt.Color;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.item.CustomItem;

public class ItemResourceBase extends CustomItem {
    /**
     * Number of subtypes; metas run from 0 to count - 1.
     */
    public final int count;
    public final boolean shouldRegisterColor;

    public ItemResourceBase(String name, int count, boolean registerColor) {
        super(Registrar.INSTANCE, name);
        this.shouldRegisterColor = registerColor;
        this.count = count;
        this.func_77627_a(count > 1);
        // Joins the set that ResourceHandler walks for model and colour registration.
        ResourceHandler.toModelReg.add(this);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
        super.func_150895_a(tab, subItems);
        // Metas from 1 upward are added only when the tab check passes; with count 3 that is metas
        // 1 and 2.
        if(!func_194125_a(tab))
            return;

        for (int i = 1; i < count; i++)
            subItems.add(new ItemStack(this, 1, i));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String func_77653_i(ItemStack stack) {
        // A single-subtype item keeps the superclass name; otherwise the meta picks the key, so
        // 'item.mteu.ore' at meta 3 reads 'item.mteu.ore.3.name'.
        if(count<2)
            return super.func_77653_i(stack);

        return getDisplayNameForMeta(func_77658_a(), stack.func_77960_j());
    }

    public String getDisplayNameForMeta(String unlocalizedName, int meta){
        if(unlocalizedName==null)
            return I18n.func_135052_a("item.mteu.null.name");
        return I18n.func_135052_a(String.format("%s.%d.name", unlocalizedName, meta));
    }

    @SideOnly(Side.CLIENT)
    public void registerModels() {
        ResourceLocation resourceLocation = getRegistryName();
        // Without a registry name there is nothing to bind, so no models are set.
        if (resourceLocation == null)
            return;

        for(int meta = 0; meta < count; meta++) {
            ModelResourceLocation modelResourceLocation = getModelRsForMeta(resourceLocation, meta);
            // A subclass can return null to leave a meta without a custom model.
            if(modelResourceLocation != null)
                ModelLoader.setCustomModelResourceLocation(this, meta, modelResourceLocation);
        }
    }

    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModelRsForMeta(ResourceLocation rl, int meta){
        return rl == null ? null : new ModelResourceLocation(rl, "inventory");
    }

    public boolean shouldRegisterColor() {
        return shouldRegisterColor;
    }

    /**
     * Tint used when colour registration is on; the base gives opaque white for every stack and
     * tint index, so subclasses override it.
     */
    public int getColorForStack(ItemStack stack, int tintIndex) {
        return Color.WHITE.getRGB();
    }

    @Mod.EventBusSubscriber(modid = "mteu", value = Side.CLIENT)
    public static final class ResourceHandler  {
        static Set<ItemResourceBase> toModelReg = new HashSet<>();

        @SubscribeEvent
        @SideOnly(Side.CLIENT)
        public static void onModelRegister(ModelRegistryEvent event) {
            toModelReg.forEach(ItemResourceBase::registerModels);
        }

        @SideOnly(Side.CLIENT)
        public static void onColorRegister() {
            ItemColors dispatcher = Minecraft.func_71410_x().getItemColors();
            toModelReg.stream().filter(ItemResourceBase::shouldRegisterColor)
                    .forEach(item -> dispatcher.func_186730_a(item::getColorForStack, new Item[]{item}));
        }
    }
}
