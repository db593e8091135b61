// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemStack (plain replacement, see README).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int stackSize;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int count) { this(block, count, 0); }
    public ItemStack(Block block, int count, int meta) { this(Item.func_150898_a(block), count, meta); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, 0); }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.stackSize = count;
        this.itemDamage = Math.max(0, meta);
    }

    /**
     * This stub stores the fourth argument as the stack's own tag; in Forge that argument is
     * capability data and the stack tag is left null.
     */
    public ItemStack(Item item, int count, int meta, @Nullable NBTTagCompound tag) {
        this(item, count, meta);
        this.stackTagCompound = tag;
    }

    /** Reads "id", "Count", "Damage" and "tag", as func_77955_b writes them. An unknown id gives an empty stack. */
    public ItemStack(NBTTagCompound nbt) {
        Item it = Item.func_111206_d(nbt.func_74779_i("id"));
        this.item = it == null ? Items.field_190931_a : it;
        this.stackSize = nbt.func_74771_c("Count");
        this.itemDamage = Math.max(0, nbt.func_74765_d("Damage"));
        if (nbt.func_150297_b("tag", 10)) this.stackTagCompound = nbt.func_74775_l("tag").func_74737_b();
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || stackSize <= 0
                || itemDamage < -32768 || itemDamage > 65535;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : stackSize; }
    public void func_190920_e(int count) { if (this != field_190927_a) stackSize = count; }
    public void func_190917_f(int n) { func_190920_e(stackSize + n); }
    public void func_190918_g(int n) { func_190917_f(-n); }

    /**
     * These two getters read the field directly, and func_77964_b writes it directly; Forge routes
     * them through the item's getMetadata, getDamage and setDamage hooks, so item overrides of
     * those hooks have no effect here.
     */
    public int func_77960_j() { return itemDamage; }
    public int func_77952_i() { return itemDamage; }
    public void func_77964_b(int meta) { if (this != field_190927_a) itemDamage = Math.max(0, meta); }
    public int func_77958_k() { return func_77973_b().getMaxDamage(this); }
    public boolean func_77984_f() { return !func_190926_b() && func_77973_b().func_77645_m(); }
    public boolean func_77951_h() { return func_77984_f() && itemDamage > 0; }
    public boolean func_77981_g() { return func_77973_b().func_77614_k(); }
    public int func_77976_d() { return func_77973_b().getItemStackLimit(this); }
    public boolean func_77985_e() { return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h()); }

    // ---- NBT ----
    @Nullable public NBTTagCompound func_77978_p() { return stackTagCompound; }
    public void func_77982_d(@Nullable NBTTagCompound tag) { if (this != field_190927_a) stackTagCompound = tag; }
    public boolean func_77942_o() { return !func_190926_b() && stackTagCompound != null; }

    @Nullable
    public NBTTagCompound func_179543_a(String key) {
        return stackTagCompound != null && stackTagCompound.func_150297_b(key, 10) ? stackTagCompound.func_74775_l(key) : null;
    }

    public NBTTagCompound func_190925_c(String key) {
        if (stackTagCompound == null) func_77982_d(new NBTTagCompound());
        if (!stackTagCompound.func_150297_b(key, 10)) stackTagCompound.func_74782_a(key, new NBTTagCompound());
        return stackTagCompound.func_74775_l(key);
    }

    public void func_77983_a(String key, NBTBase value) {
        if (stackTagCompound == null) func_77982_d(new NBTTagCompound());
        stackTagCompound.func_74782_a(key, value);
    }

    public boolean func_77948_v() {
        return stackTagCompound != null && stackTagCompound.func_150297_b("ench", 9) && !stackTagCompound.func_150295_c("ench", 10).func_82582_d();
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        ResourceLocation rl = Item.field_150901_e.func_177774_c(func_77973_b());
        nbt.func_74778_a("id", rl == null ? "minecraft:air" : rl.toString());
        nbt.func_74774_a("Count", (byte) stackSize);
        nbt.func_74777_a("Damage", (short) itemDamage);
        // Forge also writes non-empty capability data under "ForgeCaps"; this stub has no
        // capabilities, so it never writes that key.
        if (stackTagCompound != null) nbt.func_74782_a("tag", stackTagCompound.func_74737_b());
        return nbt;
    }

    // ---- copies and comparisons ----
    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack c = new ItemStack(item, stackSize, itemDamage);
        if (stackTagCompound != null) c.stackTagCompound = stackTagCompound.func_74737_b();
        return c;
    }

    public ItemStack func_77979_a(int amount) {
        int n = Math.min(amount, func_190916_E());
        ItemStack c = func_77946_l();
        c.func_190920_e(n);
        func_190918_g(n);
        return c;
    }

    /** Same item and same damage (damage ignored for damageable items); count and NBT not compared. */
    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && item == other.item && itemDamage == other.itemDamage;
    }

    public boolean func_185136_b(ItemStack other) {
        if (!func_77984_f()) return func_77969_a(other);
        return !other.func_190926_b() && item == other.item;
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        return a == b || (!a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b));
    }

    public static boolean func_185132_d(ItemStack a, ItemStack b) {
        return a == b || (!a.func_190926_b() && !b.func_190926_b() && a.func_185136_b(b));
    }

    /**
     * Forge also requires the two stacks' capabilities to be compatible; this stub compares only
     * the tags.
     */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        if (a.stackTagCompound == null && b.stackTagCompound != null) return false;
        return a.stackTagCompound == null || a.stackTagCompound.equals(b.stackTagCompound);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        return a.stackSize == b.stackSize && a.item == b.item && a.itemDamage == b.itemDamage && func_77970_a(a, b);
    }

    // ---- names and tooltip ----
    public String func_77977_a() { return func_77973_b().func_77667_c(this); }

    public String func_82833_r() {
        NBTTagCompound display = func_179543_a("display");
        // Vanilla also falls back to a translated "LocName" string in the display compound; this
        // stub checks "Name" only.
        if (display != null && display.func_150297_b("Name", 8)) return display.func_74779_i("Name");
        return func_77973_b().func_77653_i(this);
    }

    public ItemStack func_151001_c(String name) {
        func_190925_c("display").func_74778_a("Name", name);
        return this;
    }

    public boolean func_82837_s() {
        NBTTagCompound display = func_179543_a("display");
        return display != null && display.func_150297_b("Name", 8);
    }

    public boolean func_77962_s() { return func_77973_b().func_77636_d(this); }

    /** Display name, then the item's lines; then ItemTooltipEvent lets listeners change the list. */
    public List<String> func_82840_a(@Nullable EntityPlayer player, ITooltipFlag flag) {
        // Vanilla also colours and formats the name and adds enchantment, lore, attribute-modifier
        // and advanced-mode id and durability lines before the event; this stub adds only the name
        // and the item's own lines.
        List<String> list = new ArrayList<>();
        list.add(func_82833_r());
        func_77973_b().func_77624_a(this, player == null ? null : player.field_70170_p, list, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, list, flag));
        return list;
    }

    @Override
    public String toString() {
        return func_190916_E() + "x" + func_77973_b().func_77658_a() + "@" + itemDamage;
    }
}
