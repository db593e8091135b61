// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.tile.TileWithComponent (plain replacement, see README).
package ru.nikitavov.starngelib.api.tile;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.common.component.BaseComponent;
import ru.nikitavov.starngelib.core.component.ComponentHandler;
import ru.nikitavov.starngelib.util.reflection.ChangedTile;

/**
 * Tile made of components. Every tick: updateComponent() on each added component, then, when a
 * component or the tile (changedTile) is marked changed, sendSync(). There is no network in the
 * stand-in: sendSync only clears the flags; the update-tag path is func_189517_E_ (getUpdateTag =
 * writeToNBT(tag, true)) and handleUpdateTag (readFromNBT(tag, true)).
 * NBT: func_189515_b / func_145839_a call writeToNBT(nbt, false) / readFromNBT(nbt, false).
 * @FieldProvide fields (this class and its subclasses, private ones too) go under the compound
 * "Provided", keyed by their name (field name when empty), per TypeProvider (ALL: both tags, SAVE:
 * save only, SYNCING: update tag only). Supported: int/short/byte, double/float, long, boolean,
 * String, NBTTagCompound, BaseComponent (its writeToNbt/readFromNbt; a null field is filled from
 * ComponentHandler by the name). Set-up that must follow the subclass ctor (onInit) runs once, at
 * the first of: setWorld, onLoad, NBT read, tick, capability query (see TileWithInventory).
 */
public abstract class TileWithComponent extends TileEntity implements ITickable {
    protected final List<BaseComponent> components = new ArrayList<>();
    protected final ChangedTile changedTile = new ChangedTile(this);
    private boolean initialised;

    public <C extends BaseComponent> C addComponent(C component) {
        components.add(component);
        return component;
    }

    public List<BaseComponent> getComponents() {
        return components;
    }

    public ChangedTile getChangedTile() {
        return changedTile;
    }

    protected final void ensureInit() {
        if (initialised) return;
        initialised = true;
        onInit();
    }

    /** Runs once after construction (see class comment). */
    protected void onInit() {
    }

    /** Block placement handed over by BlockWithComponent. */
    public void onBlockPlacedBy(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    @Override
    public void func_73660_a() {
        ensureInit();
        boolean changed = changedTile.isChanged();
        for (BaseComponent c : new ArrayList<>(components)) {
            c.updateComponent();
            changed |= c.isChanged();
        }
        if (changed) sendSync();
    }

    /** No network: clears the changed flags. */
    protected void sendSync() {
        for (BaseComponent c : components) c.setChanged(false);
        changedTile.setChanged(false);
    }

    @Override
    public void func_145834_a(World world) {
        super.func_145834_a(world);
        ensureInit();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        ensureInit();
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        ensureInit();
        readFromNBT(compound, false);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        return writeToNBT(compound, false);
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return writeToNBT(super.func_189515_b(new NBTTagCompound()), true);
    }

    public void handleUpdateTag(NBTTagCompound tag) {
        ensureInit();
        readFromNBT(tag, true);
    }

    /** syncing = the update tag rather than the save. */
    public NBTTagCompound writeToNBT(NBTTagCompound nbt, boolean syncing) {
        NBTTagCompound provided = new NBTTagCompound();
        for (Field f : provideFields()) {
            FieldProvide fp = f.getAnnotation(FieldProvide.class);
            if (!fp.type().includes(syncing)) continue;
            try {
                writeValue(provided, key(f, fp), f.get(this));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        nbt.func_74782_a("Provided", provided);
        return nbt;
    }

    public void readFromNBT(NBTTagCompound nbt, boolean syncing) {
        NBTTagCompound provided = nbt.func_74775_l("Provided");
        for (Field f : provideFields()) {
            FieldProvide fp = f.getAnnotation(FieldProvide.class);
            String key = key(f, fp);
            if (!fp.type().includes(syncing) || !provided.func_74764_b(key)) continue;
            try {
                readValue(provided, key, f);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String key(Field f, FieldProvide fp) {
        return fp.name().isEmpty() ? f.getName() : fp.name();
    }

    private List<Field> provideFields() {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = getClass(); c != null && c != TileEntity.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.isAnnotationPresent(FieldProvide.class) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    out.add(f);
                }
        return out;
    }

    private static void writeValue(NBTTagCompound tag, String key, Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) tag.func_74768_a(key, ((Number) v).intValue());
        else if (v instanceof Double || v instanceof Float) tag.func_74780_a(key, ((Number) v).doubleValue());
        else if (v instanceof Long) tag.func_74778_a(key, v.toString());
        else if (v instanceof Boolean) tag.func_74757_a(key, (Boolean) v);
        else if (v instanceof String) tag.func_74778_a(key, (String) v);
        else if (v instanceof NBTTagCompound) tag.func_74782_a(key, (NBTTagCompound) v);
        else if (v instanceof BaseComponent) tag.func_74782_a(key, ((BaseComponent) v).writeToNbt());
    }

    private void readValue(NBTTagCompound tag, String key, Field f) throws IllegalAccessException {
        Class<?> t = f.getType();
        boolean fin = Modifier.isFinal(f.getModifiers());
        if (BaseComponent.class.isAssignableFrom(t)) {
            BaseComponent c = (BaseComponent) f.get(this);
            if (c == null && !fin) {
                c = ComponentHandler.create(key);
                if (c == null || !t.isInstance(c)) return;
                f.set(this, c);
            }
            if (c != null) c.readFromNbt(tag.func_74775_l(key));
            return;
        }
        if (fin) return;
        if (t == int.class || t == Integer.class) f.set(this, tag.func_74762_e(key));
        else if (t == short.class || t == Short.class) f.set(this, (short) tag.func_74762_e(key));
        else if (t == byte.class || t == Byte.class) f.set(this, (byte) tag.func_74762_e(key));
        else if (t == double.class || t == Double.class) f.set(this, tag.func_74769_h(key));
        else if (t == float.class || t == Float.class) f.set(this, (float) tag.func_74769_h(key));
        else if (t == long.class || t == Long.class) f.set(this, Long.parseLong(tag.func_74779_i(key)));
        else if (t == boolean.class || t == Boolean.class) f.set(this, tag.func_74767_n(key));
        else if (t == String.class) f.set(this, tag.func_74779_i(key));
        else if (t == NBTTagCompound.class) f.set(this, tag.func_74775_l(key));
    }
}
