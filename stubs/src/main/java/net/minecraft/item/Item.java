// Stand-in for Minecraft 1.12.2's net.minecraft.item.Item (plain replacement, see README).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

import javax.annotation.Nullable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Item implements IForgeRegistryEntry<Item> {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();
    /** Block -> its item; filled when an ItemBlock is registered. */
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    static {
        // The vanilla items join REGISTRY as soon as any item class is used.
        try {
            // Vanilla Item has no such hook; its registry is filled by registerItems during
            // bootstrap.
            Class.forName("net.minecraft.init.Items", true, Item.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected int field_77777_bU = 64;
    protected boolean field_77787_bX;
    private int maxDamage;
    private CreativeTabs creativeTab;
    private String unlocalizedName = "null";
    private ResourceLocation registryName;
    private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<>();

    /**
     * The constructor adds no property overrides. Vanilla adds lefthanded and cooldown to every
     * item, so here func_185040_i stays false until one is added.
     */
    public Item() {}

    // ---- registry (Forge) ----
    public final Item setRegistryName(String name) {
        if (name.indexOf(':') >= 0) return setRegistryName(new ResourceLocation(name));
        return setRegistryName(new ResourceLocation(activeModId(), name));
    }

    public final Item setRegistryName(String domain, String path) { return setRegistryName(new ResourceLocation(domain, path)); }

    @Override
    public final Item setRegistryName(ResourceLocation name) {
        if (registryName != null)
            throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
        registryName = name;
        return this;
    }

    @Nullable
    @Override
    public final ResourceLocation getRegistryName() { return registryName; }

    public final Class<Item> getRegistryType() { return Item.class; }

    /** The active mod's id from the loader when there is one, "minecraft" otherwise (looked up reflectively). */
    private static String activeModId() {
        try {
            Class<?> loader = Class.forName("net.minecraftforge.fml.common.Loader");
            Object inst = loader.getMethod("instance").invoke(null);
            Object mc = inst.getClass().getMethod("activeModContainer").invoke(inst);
            if (mc != null) {
                Object id = mc.getClass().getMethod("getModId").invoke(mc);
                if (id != null) return id.toString();
            }
        } catch (Throwable ignored) {
            // no loader, or no active mod
        }
        return "minecraft";
    }

    // ---- statics ----
    public static Item func_150898_a(Block block) {
        Item item = BLOCK_TO_ITEM.get(block);
        return item == null ? Items.field_190931_a : item;
    }

    public static int func_150891_b(Item item) { return item == null ? 0 : field_150901_e.func_148757_b(item); }

    public static Item func_150899_d(int id) { return field_150901_e.func_148754_a(id); }

    @Nullable
    public static Item func_111206_d(String id) {
        Item item = field_150901_e.func_82594_a(new ResourceLocation(id));
        if (item == null) {
            try {
                return func_150899_d(Integer.parseInt(id));
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return item;
    }

    // ---- properties ----
    public Item func_77625_d(int size) { field_77777_bU = size; return this; }
    public int func_77639_j() { return field_77777_bU; }
    public int getItemStackLimit(ItemStack stack) { return func_77639_j(); }
    public Item func_77627_a(boolean subtypes) { field_77787_bX = subtypes; return this; }
    public boolean func_77614_k() { return field_77787_bX; }
    /**
     * A positive max damage also drops the stack limit to 1 here, while vanilla's setMaxDamage
     * only stores the value.
     */
    public Item func_77656_e(int damage) { maxDamage = damage; if (damage > 0) field_77777_bU = 1; return this; }
    public int func_77612_l() { return maxDamage; }
    public boolean func_77645_m() { return maxDamage > 0 && !field_77787_bX; }
    public int getMaxDamage(ItemStack stack) { return func_77612_l(); }
    public int func_77647_b(int damage) { return 0; }
    public Item func_77637_a(CreativeTabs tab) { creativeTab = tab; return this; }
    @Nullable public CreativeTabs func_77640_w() { return creativeTab; }

    protected boolean func_194125_a(CreativeTabs tab) {
        CreativeTabs mine = func_77640_w();
        return mine != null && (tab == CreativeTabs.field_78027_g || tab == mine);
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) items.add(new ItemStack(this));
    }

    // ---- names ----
    public Item func_77655_b(String name) { unlocalizedName = name; return this; }
    public String func_77658_a() { return "item." + unlocalizedName; }
    public String func_77667_c(ItemStack stack) { return func_77658_a(); }
    public String func_77653_i(ItemStack stack) { return I18n.func_74838_a(func_77667_c(stack) + ".name").trim(); }

    @Nullable
    public String getCreatorModId(ItemStack stack) {
        // Gives just the registry namespace. Forge routes this through ForgeHooks, which also
        // looks inside enchanted books and similar stacks.
        ResourceLocation rl = getRegistryName();
        return rl == null ? null : rl.func_110624_b();
    }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {}
    public boolean func_77636_d(ItemStack stack) { return stack.func_77948_v(); }

    public final void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) { properties.put(key, getter); }
    @Nullable public IItemPropertyGetter func_185045_a(ResourceLocation key) { return properties.get(key); }
    public boolean func_185040_i() { return !properties.isEmpty(); }

    @Override
    public String toString() { return "Item{" + registryName + "}"; }
}
