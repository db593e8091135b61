/*
 * Supplies the shared tick, power-grid and saving logic for recipe machines, and leaves recipe
 * matching, output and costs to subclasses through abstract methods. Each server tick it keeps or
 * replaces the running recipe and collects any problems: missing RF, no grid power, no recipe, or
 * no room for output. It publishes the highest-priority problem in problemIndex and advances
 * progress only when there are none. An RF buffer exists only for machines whose getRfConsumption
 * is positive, and every use of it checks for null. The tile joins PowerManager on load, leaves it
 * on invalidation or chunk unload, and marks the grid dirty whenever getPower changes.
 */
package com.dravinix.mteu.tile;

import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.component.ClientEnergyStorageComponent;
import com.mojang.authlib.GameProfile;
import com.rwtema.extrautils2.power.Freq;
import com.rwtema.extrautils2.power.IPower;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;
import com.rwtema.extrautils2.power.PowerManager;
import com.rwtema.extrautils2.tile.XUTile;
import com.rwtema.extrautils2.utils.helpers.NBTHelper;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

public abstract class TileRecipeProcessorBase<Recipe> extends TileWithUpgrade implements IPower {
    public static final String TAG_ENERGY_STORAGE = "EnergyStorage";
    public static final String TAG_FREQUENCY = "Frequency";
    public static final String TAG_OWNER = "Owner";
    protected int frequency;

    protected GameProfile owner;

    /**
     * recipe is the one being run, or null when nothing matches. lastRecipe keeps the last
     * non-null recipe found and is offered again through cachedRecipeMatches.
     */
    public Recipe recipe;
    public Recipe lastRecipe;

    public final UpgradeInventory inventoryUpgrade = new UpgradeInventory(Registrar.INSTANCE.getModId(), 3, this);

    /**
     * Null when getRfConsumption() was zero or less at construction.
     */
    @Nullable
    public final EnergyStorage inventoryEnergy;

    /**
     * RF drawn from the buffer on each working tick. The same value sizes the buffer in the
     * constructor.
     */
    public abstract int getRfConsumption();
    public abstract int getGpConsumption();

    @FieldProvide
    // progress is the amount of ticks the recipe has been active for so far.
    public int progress;

    // maxProgress is the total number of ticks necessary to craft the recipe
    public abstract int getMaxProgress();

    /**
     * Whether the running recipe still matches the inputs. It is only asked while recipe is
     * non-null.
     */
    public abstract boolean recipeMatches();

    /**
     * Whether lastRecipe matches the inputs. When true, lastRecipe is reused without calling
     * resolveRecipe.
     */
    public abstract boolean cachedRecipeMatches();

    /**
     * Null means no recipe, which the tick reports as an INPUT problem.
     */
    @Nullable
    public abstract Recipe resolveRecipe();

    // Whether the output of recipe fits; produceOutput then uses the inputs and makes it.
    public abstract boolean canProduceOutput();

    /**
     * Called once progress reaches getMaxProgress(); the base does not reset progress afterwards.
     */
    public abstract void produceOutput();

    /**
     * Ordinal order sets the priority: RF is 1, GP 2, INPUT 3 and OUTPUT 4, with NONE at 0 meaning
     * the machine can run.
     */
    private enum EnumProblem {NONE, RF, GP, INPUT, OUTPUT}

    /**
     * -1 until the first server tick, and an EnumProblem ordinal after that.
     */
    @FieldProvide
    public int problemIndex = -1;

    /**
     * Reused, and cleared at the start of each tick's checks.
     */
    private final Set<EnumProblem> problems = new HashSet<>();

    @FieldProvide(name = "syncForgeEnergy")
    public ClientEnergyStorageComponent syncInventoryEnergy;

    // True if energy is used since the last time we've sync'd with the client
    private boolean scheduleSyncEnergy = true;

    /**
     * Last state the grid gave through powerChanged.
     */
    private boolean powered;

    // What getPower() returned at the last tick, so the grid is told when it changes.
    private float lastPower;


    /**
     * Runs before any subclass field initializer, so getRfConsumption() must not rely on subclass
     * instance fields. Example: 40 RF per tick gives a 40,000 RF buffer, enough for 1000 working
     * ticks.
     */
    public TileRecipeProcessorBase(){
        int rfPerTick = getRfConsumption();
        // Machines without RF consumption get no energy storage
        if (rfPerTick <= 0) {
            inventoryEnergy = null;
        } else {
            inventoryEnergy = new EnergyStorage(rfPerTick * 1000);
        }
        // The sync component is left out of item saves.
        syncInventoryEnergy = addComponent(new ClientEnergyStorageComponent(this));
        syncInventoryEnergy.setCanSaveToItem(false);
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        if (!world.field_72995_K && placer instanceof EntityPlayerMP) {
            this.frequency = Freq.getBasePlayerFreq((EntityPlayerMP) placer);
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (!field_145850_b.field_72995_K)
            PowerManager.instance.addPowerHandler(this);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        PowerManager.instance.removePowerHandler(this);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        PowerManager.instance.removePowerHandler(this);
    }

    /**
     * Server side: keeps the running recipe while it matches, else takes the cached one or resolves
     * a new one. With no problem, the RF of one tick is used and progress advances; at
     * getMaxProgress() the output is produced.
     */
    @Override
    public void func_73660_a() {
        super.func_73660_a();
        if (field_145850_b.field_72995_K)
            return;

        // While recipe is null, resolution is tried again on every tick until something matches.
        if (recipe == null || !recipeMatches()) {
            Recipe found = cachedRecipeMatches() ? lastRecipe : resolveRecipe();
            // A running recipe that no longer matches restarts; with none (as after loading), the
            // saved progress is kept.
            if (recipe != null && found != recipe)
                progress = 0;
            recipe = found;
            if (found != null)
                lastRecipe = found;
        }

        int rfPerTick = getRfConsumption();
        problems.clear();
        // Uses a simulated extraction: a buffer holding less than one tick's RF counts as an RF
        // problem.
        if (inventoryEnergy != null && inventoryEnergy.extractEnergy(rfPerTick, true) < rfPerTick)
            problems.add(EnumProblem.RF);
        if (!powered)
            problems.add(EnumProblem.GP);
        // Output room is only asked when there is a recipe, so a null recipe gives INPUT and never
        // OUTPUT.
        if (recipe == null)
            problems.add(EnumProblem.INPUT);
        else if (!canProduceOutput())
            problems.add(EnumProblem.OUTPUT);

        // Several problems at once: the screen shows the first in the enum's order.
        int oldProblemIndex = problemIndex;
        // Example: RF and INPUT together give min(1, 3) = 1, and an empty set gives NONE, which is
        // 0.
        problemIndex = problems.stream().mapToInt(Enum::ordinal).min().orElse(EnumProblem.NONE.ordinal());

        if (problems.isEmpty()) {
            if (inventoryEnergy != null)
                inventoryEnergy.extractEnergy(rfPerTick, false);
            // Pre-increment: with getMaxProgress() at 100 and progress starting at 0, output is
            // produced on the 100th working tick.
            if (++progress >= getMaxProgress())
                produceOutput();
        }
        // A working tick always syncs. A stalled machine syncs only when the problem it shows
        // changes, not on every tick.
        if (problems.isEmpty() || problemIndex != oldProblemIndex) {
            changedTile.setChanged(true);
            func_70296_d();
        }

        // The grid is told only when the draw differs from the last tick, for example when a
        // recipe starts or ends.
        if (getPower() != lastPower) {
            lastPower = getPower();
            PowerManager.instance.markDirty(this);
        }
    }

    @Override
    public void readFromNBT(NBTTagCompound nbtRoot, boolean player) {
        super.readFromNBT(nbtRoot, player);

        // Skipped for machines without a buffer.
        if (inventoryEnergy != null && nbtRoot.func_74764_b(TAG_ENERGY_STORAGE)) {
            CapabilityEnergy.ENERGY.readNBT(inventoryEnergy, null, nbtRoot.func_74781_a(TAG_ENERGY_STORAGE));
        }

        frequency = nbtRoot.func_74762_e(TAG_FREQUENCY);
        owner = NBTHelper.profileFromNBT(nbtRoot.func_74775_l(TAG_OWNER));
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound nbtRoot, boolean player) {
        super.writeToNBT(nbtRoot, player);

        // Machines without a buffer still write an empty compound under the key.
        NBTBase energyStorageTag = inventoryEnergy == null ? null : CapabilityEnergy.ENERGY.writeNBT(inventoryEnergy, null);
        nbtRoot.func_74782_a(TAG_ENERGY_STORAGE, energyStorageTag == null ? new NBTTagCompound() : energyStorageTag);

        nbtRoot.func_74768_a(TAG_FREQUENCY, frequency);

        if (owner != null) {
            nbtRoot.func_74782_a(TAG_OWNER, NBTHelper.proifleToNBT(owner));
        }

        return nbtRoot;
    }

    @Override
    public abstract String getInventoryName();

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected abstract IItemHandlerModifiable[] collectInputAndOutputInventories();

    @Override
    protected void initCapability() {
        // Machines without RF expose no energy capability.
        if (inventoryEnergy != null) {
            addCapabilityInAllFace(CapabilityEnergy.ENERGY, inventoryEnergy);
        }
    }

    @Override
    public void reloadUpgrade() {

    }

    /**
     * Compared on every tick against lastPower to decide whether to mark the grid dirty.
     */
    @Override
    public abstract float getPower();

    @Override
    public void powerChanged(boolean powered) {
        this.powered = powered;
    }

    @Override
    public IWorldPowerMultiplier getMultiplier() {
        return IWorldPowerMultiplier.CONSTANT;
    }

    @Override
    public int frequency() {
        return frequency;
    }

    @javax.annotation.Nullable
    @Override
    public World world() {
        return func_145831_w();
    }

    @Override
    public String getName() {
        return field_145850_b.func_180495_p(field_174879_c).func_177230_c().func_149739_a();
    }

    @Override
    public boolean isLoaded() {
        return XUTile.isLoaded(this);
    }

    @javax.annotation.Nullable
    @Override
    public BlockPos getLocation() {
        return func_174877_v();
    }
}
