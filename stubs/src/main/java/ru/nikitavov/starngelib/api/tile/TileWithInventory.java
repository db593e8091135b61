// Stand-in for StrangeLib's ru.nikitavov.starngelib.api.tile.TileWithInventory (plain replacement, see README).
package ru.nikitavov.starngelib.api.tile;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.core.component.InventoryComponent;
import ru.nikitavov.starngelib.util.chat.BlockFacing;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

/**
 * Tile with inventories (inventoryComponent.initInventory in the subclass ctor) and capabilities per
 * face. After the subclass ctor (onInit, see TileWithComponent: the first of setWorld, onLoad, NBT
 * read, tick, capability query or upgrade change): initInventoriesFilter(), then
 * inventoryInputAndOutput = MultipleInventory over collectInputAndOutputInventories() (automation
 * rules of each inventory), then initCapability(). capabilities: capability -> Object[faces + 1],
 * index = EnumFacing ordinal, last = the null side. addCapability for one face also fills the null
 * side when it is still empty. Inventories are saved under "Inventory" (both save and update tag).
 */
public abstract class TileWithInventory extends TileWithComponent {
    private static final int NULL_SIDE = EnumFacing.values().length;

    protected final InventoryComponent inventoryComponent = new InventoryComponent(this);
    protected MultipleInventory inventoryInputAndOutput = new MultipleInventory();
    protected final Map<Capability<?>, Object[]> capabilities = new HashMap<>();

    public InventoryComponent getInventoryComponent() {
        return inventoryComponent;
    }

    public abstract String getInventoryName();

    public void initInventoriesFilter() {
    }

    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[0];
    }

    protected void initCapability() {
    }

    @Override
    protected void onInit() {
        super.onInit();
        initInventoriesFilter();
        IItemHandlerModifiable[] io = collectInputAndOutputInventories();
        inventoryInputAndOutput = new MultipleInventory(io == null ? new IItemHandlerModifiable[0] : io);
        initCapability();
    }

    public <T> void addCapabilityInAllFace(Capability<T> capability, T value) {
        Object[] faces = new Object[NULL_SIDE + 1];
        Arrays.fill(faces, value);
        capabilities.put(capability, faces);
    }

    public <T> void addCapability(Capability<T> capability, BlockFacing facing, T value) {
        Object[] faces = capabilities.computeIfAbsent(capability, k -> new Object[NULL_SIDE + 1]);
        faces[facing.toFacing().ordinal()] = value;
        if (faces[NULL_SIDE] == null) faces[NULL_SIDE] = value;
    }

    private Object find(Capability<?> capability, @Nullable EnumFacing side) {
        Object[] faces = capabilities.get(capability);
        return faces == null ? null : faces[side == null ? NULL_SIDE : side.ordinal()];
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        ensureInit();
        return find(capability, facing) != null || super.hasCapability(capability, facing);
    }

    @Override
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        ensureInit();
        Object value = find(capability, facing);
        return value != null ? (T) value : super.getCapability(capability, facing);
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound nbt, boolean syncing) {
        super.writeToNBT(nbt, syncing);
        nbt.func_74782_a("Inventory", inventoryComponent.writeToNbt());
        return nbt;
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt, boolean syncing) {
        super.readFromNBT(nbt, syncing);
        if (nbt.func_74764_b("Inventory")) inventoryComponent.readFromNbt(nbt.func_74775_l("Inventory"));
    }
}
