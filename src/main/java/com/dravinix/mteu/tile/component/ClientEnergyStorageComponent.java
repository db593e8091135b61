/*
 * Keeps a copy of a parent tile's Forge energy storage in two int fields so it can be saved,
 * synced and shown. The constructor takes a first snapshot, and updateComponent copies later
 * differences and flags them with setChanged. writeToNbt and readFromNbt carry the pair under the
 * keys maxEnergyStored and energyStored. The same keys serve items: writeNbtToItem and
 * readNbtFromItem move the pair to and from an item compound, and getTooltip turns them into two
 * translated lines.
 */
package com.dravinix.mteu.tile.component;

import com.dravinix.mteu.tile.TileFusionFactory;
import com.dravinix.mteu.tile.TileRecipeProcessorBase;
import com.dravinix.mteu.tile.TileResourceGenerator;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.energy.EnergyStorage;

import ru.nikitavov.starngelib.api.common.component.BaseComponent;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;

public class ClientEnergyStorageComponent extends BaseComponent {

    public final static String ID = "syncForgeEnergy";

    public int maxEnergyStored;
    public int energyStored;

    public ClientEnergyStorageComponent() {
        // A null parent fails every instanceof check, so this component starts at 1000 max and 0
        // stored.
        this(null);
    }
    public ClientEnergyStorageComponent(TileWithComponent parent) {
        super(parent);


        if (parent instanceof TileResourceGenerator) {
            EnergyStorage inventoryEnergy = ((TileResourceGenerator) parent).getInventoryEnergy();
            this.maxEnergyStored = inventoryEnergy.getMaxEnergyStored();
            this.energyStored = inventoryEnergy.getEnergyStored();
        } else if (parent instanceof TileFusionFactory) {
            EnergyStorage inventoryEnergy = ((TileFusionFactory) parent).getInventoryEnergy();
            this.maxEnergyStored = inventoryEnergy.getMaxEnergyStored();
            this.energyStored = inventoryEnergy.getEnergyStored();
        } else if (parent instanceof TileRecipeProcessorBase) {
            EnergyStorage inventoryEnergy = ((TileRecipeProcessorBase<?>) parent).inventoryEnergy;
            if (inventoryEnergy != null) {
                this.maxEnergyStored = inventoryEnergy.getMaxEnergyStored();
                this.energyStored = inventoryEnergy.getEnergyStored();
            } else {
                // With no storage yet, the fields hold a placeholder capacity of 1000 and no
                // energy until updateComponent finds a storage.
                this.maxEnergyStored = 1000;
                this.energyStored = 0;
            }
        } else {
            this.maxEnergyStored = 1000;
            this.energyStored = 0;
        }
    }

    @Override
    public void updateComponent() {
        EnergyStorage inventoryEnergy = null;
        if (parent instanceof TileResourceGenerator) {
            inventoryEnergy = ((TileResourceGenerator) parent).getInventoryEnergy();
        } else if (parent instanceof TileFusionFactory) {
            inventoryEnergy = ((TileFusionFactory) parent).getInventoryEnergy();
        } else if (parent instanceof TileRecipeProcessorBase) {
            inventoryEnergy = ((TileRecipeProcessorBase<?>) parent).inventoryEnergy;
        }
        // Parents of other types, or a recipe processor whose storage is still null, leave both
        // fields as they are and raise no change flag.
        if (inventoryEnergy == null) return;

        // Each field is compared separately, and setChanged(true) is called only on a real
        // difference, so an unchanged storage produces no change flag on an update.
        if (this.maxEnergyStored != inventoryEnergy.getMaxEnergyStored()) {
            this.maxEnergyStored = inventoryEnergy.getMaxEnergyStored();
            setChanged(true);
        }
        if (this.energyStored != inventoryEnergy.getEnergyStored()) {
            this.energyStored = inventoryEnergy.getEnergyStored();
            setChanged(true);
        }
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74768_a("maxEnergyStored", maxEnergyStored);
        nbt.func_74768_a("energyStored", energyStored);
        return nbt;
    }

    @Override
    public void readFromNbt(NBTTagCompound nbt) {
        // The maximum is read first because the stored amount is clamped into 0..maxEnergyStored.
        // For example, a max of 1000 with a saved 1500 gives 1000, and a saved -20 gives 0. Absent
        // keys read as 0.
        this.maxEnergyStored = nbt.func_74762_e("maxEnergyStored");
        this.energyStored = Math.max(0, Math.min(maxEnergyStored, nbt.func_74762_e("energyStored")));
    }

    @Override
    public NBTTagCompound writeNbtToItem(Block block) {
        // Returns null when isSaveToItem is false, so the item gets no energy data.
        if (isSaveToItem()) {
            return writeToNbt();
        }
        return null;
    }

    @Override
    public ArrayList<String> getTooltip(NBTTagCompound compound) {
        ArrayList<String> tooltip = new ArrayList<>();

        int maxEnergy = compound.func_74762_e("maxEnergyStored");
        // A missing key reads as 0, so items without saved energy, or with a zero capacity, get an
        // empty tooltip.
        if (maxEnergy <= 0) return tooltip;

        tooltip.add(I18n.func_135052_a("tip.rf.stored", compound.func_74762_e("energyStored")));
        tooltip.add(I18n.func_135052_a("tip.rf.max", compound.func_74762_e("maxEnergyStored")));
        return tooltip;
    }

    @Override
    public void readNbtFromItem(NBTTagCompound nbt) {
        // An empty compound is skipped so the constructor's values are not overwritten with zeros.
        if (!nbt.func_82582_d())
            readFromNbt(nbt);
    }

}
