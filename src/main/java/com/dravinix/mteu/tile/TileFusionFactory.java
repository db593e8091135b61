/*
 * Runs a fusion crafting machine whose recipe is chosen by the single item in a filter slot and
 * checked against four input slots by position. A tick advances progress by one only when the
 * inputs match, the grid reports power, the output has room and the internal RF buffer holds the
 * recipe's per-tick cost, which that tick then uses. Changing the filter item resolves the recipe
 * again, resets progress and updates maxProgress, which the tick compares against. The tile joins
 * PowerManager on load and reports grid draw only while a craft is under way.
 */
package com.dravinix.mteu.tile;

import com.dravinix.mteu.recipes.fusion_factory.RecipeFusionFactory;
import com.dravinix.mteu.recipes.fusion_factory.RecipeFusionFactoryHandler;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.component.ClientEnergyStorageComponent;
import com.mojang.authlib.GameProfile;
import com.rwtema.extrautils2.power.Freq;
import com.rwtema.extrautils2.power.IPower;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;
import com.rwtema.extrautils2.power.PowerManager;
import com.rwtema.extrautils2.tile.XUTile;
import com.rwtema.extrautils2.utils.helpers.NBTHelper;

import javax.annotation.Nonnull;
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
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

public class TileFusionFactory extends TileWithUpgrade implements IPower {

    /**
     * Key under which the RF buffer is saved and loaded.
     */
    public static final String TAG_ENERGY_STORAGE = "EnergyStorage";

    protected int frequency;

    protected GameProfile owner;

    // Progress is the amount of ticks the recipe has been active for so far.
    @FieldProvide
    public int progress = 0;

    @FieldProvide
    // maxProgress is the total number of ticks necessary to craft the recipe
    public int maxProgress;

    private RecipeFusionFactory recipe;

    private boolean powered;

    /**
     * Holds up to 10,000,000 RF. Here it is filled only through the energy capability added in
     * initCapability and drained only in the tick.
     */
    private final EnergyStorage inventoryEnergy = new EnergyStorage(10_000_000);

    /**
     * Kept out of item saves by setCanSaveToItem(false) in the constructor.
     */
    @FieldProvide(name = "syncForgeEnergy")
    public ClientEnergyStorageComponent syncInventoryEnergy;

    // True if energy is used since the last time we've sync'd with the client
    private boolean scheduleSyncEnergy = true;

    /**
     * Insertion into these slots is checked slot by slot against the recipe, through the filter
     * function set in the constructor.
     */
    public final CustomFunctionInventory inventoryInput = new CustomFunctionInventory(4,true,false,true,true);
    public final CommonInventory inventoryOutput = new CommonInventory(1, false, true,false,true);
    /**
     * Changing the catalyst restarts the craft and resolves the recipe again, which also sets
     * maxProgress. It then marks the grid dirty, because getPower depends on both recipe and
     * progress.
     */
    public final CustomFunctionInventory inventoryFilter = new CustomFunctionInventory(1,false,false,true,true){
        @Override
        public void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            progress = 0;
            recipe = findNewRecipe();
            PowerManager.instance.markDirty(TileFusionFactory.this);
            changedTile.setChanged(true);
        }

        @Override
        protected int getStackLimit(int slot, @Nonnull ItemStack stack) {
            // Each filter slot holds a single item.
            return 1;
        }
    };
    public final UpgradeInventory inventoryUpgrade = new UpgradeInventory(Registrar.INSTANCE.getModId(), 0,this);

    public TileFusionFactory(){
        // Extraction always passes. An offered stack must fit the recipe at that slot index, so
        // with no recipe nothing can be inserted.
        inventoryInput.setFilterFunction((insert, slot, stack) -> !insert || isValidStackFor(stack,slot));
        // Only items that resolve to a real recipe are accepted as the catalyst; NULL stands for
        // no recipe.
        inventoryFilter.setFilterFunction((insert, slot, stack) -> !insert || RecipeFusionFactoryHandler.findRecipe(stack) != RecipeFusionFactory.NULL);
        upgradeComponent.initUpgrades();
        upgradeComponent.initInventory(inventoryUpgrade);
        syncInventoryEnergy = addComponent(new ClientEnergyStorageComponent(this));
        syncInventoryEnergy.setCanSaveToItem(false);
        inventoryComponent.initInventory(inventoryInput,inventoryFilter,inventoryOutput,inventoryUpgrade);
    }

    public TileFusionFactory(World world, IBlockState state){
        this();
    }

    /**
     * The field starts null, so the first call resolves the recipe from the filter slot, whether
     * it comes from the tick or an insertion check. Later calls return the cached result until a
     * filter change replaces it.
     */
    public RecipeFusionFactory getRecipe(){
        if (recipe == null) {
            return recipe = findNewRecipe();
        } else {
            return recipe;
        }
    }

    /**
     * Counts are ignored, so a stack smaller than the recipe needs can still be inserted and
     * topped up later.
     */
    public boolean isValidStackFor(ItemStack itemStack,int slot){
        if (getRecipe() == RecipeFusionFactory.NULL)
            return false;

        return getRecipe().matchesIgnoreCount(itemStack,slot);
    }

    public RecipeFusionFactory findNewRecipe(){
        // Every lookup also sets maxProgress from the recipe's time, so the two always stay
        // paired.
        RecipeFusionFactory recipeFusionFactory = RecipeFusionFactoryHandler.findRecipe(inventoryFilter.getStackInSlot(0));
        maxProgress = recipeFusionFactory.getTime();
        return recipeFusionFactory;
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
     * While the four input slots match the recipe, each tick that the grid powers the machine, the
     * output has room and the buffer holds the recipe's RF per tick uses that RF and adds one to
     * progress. At maxProgress the inputs shrink by the recipe and the output is added; the catalyst
     * in the filter stays. Progress drops to 0 when the inputs stop matching.
     */
    @Override
    public void func_73660_a() {
        super.func_73660_a();
        if (field_145850_b.field_72995_K)
            return;
        // This local hides the field; getRecipe fills the field if it is still empty.
        RecipeFusionFactory recipe = getRecipe();
        ItemStack[] inputs = {inventoryInput.getStackInSlot(0), inventoryInput.getStackInSlot(1), inventoryInput.getStackInSlot(2), inventoryInput.getStackInSlot(3)};
        if (!recipe.matches(inputs)) {
            // Resets only when there was progress, so an idle machine does not mark the grid or
            // the tile on every tick.
            if (progress > 0) {
                progress = 0;
                PowerManager.instance.markDirty(this);
                changedTile.setChanged(true);
            }
            return;
        }
        int rf = recipe.getRfConsumption();
        // The RF is checked with a simulated extraction and the output room with a test insert, so
        // nothing is spent before both pass. Example: a cost of 500 with 300 RF stored ends the
        // tick early and keeps the progress already made.
        if (!powered || inventoryEnergy.extractEnergy(rf, true) < rf || !inventoryOutput.insertItem(recipe.newOutputStack(), true, true))
            return;
        // The RF is really taken now that every check has passed.
        inventoryEnergy.extractEnergy(rf, false);
        // On the first working tick progress goes from 0 to 1, and that is when getPower starts
        // reporting the recipe's draw, so the grid must be told.
        if (progress++ == 0)
            PowerManager.instance.markDirty(this);
        if (progress >= maxProgress) {
            // inputs holds only the four stacks read this tick; the catalyst in the filter slot is
            // not among them.
            recipe.shrink(inputs);
            inventoryOutput.insertItem(recipe.newOutputStack(), false, true);
            progress = 0;
            // Progress back at 0 drops getPower to 0 again, so the grid is marked dirty.
            PowerManager.instance.markDirty(this);
        }
        changedTile.setChanged(true);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbtRoot, boolean player) {
        super.readFromNBT(nbtRoot, player);

        // Without the tag the buffer keeps what it held before, which for a new tile is nothing.
        if (nbtRoot.func_74764_b(TAG_ENERGY_STORAGE)) {
            CapabilityEnergy.ENERGY.readNBT(inventoryEnergy, null, nbtRoot.func_74781_a(TAG_ENERGY_STORAGE));
        }

        // A missing tag reads as 0.
        frequency = nbtRoot.func_74762_e("Frequency");
        owner = NBTHelper.profileFromNBT(nbtRoot.func_74775_l("Owner"));
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound nbtRoot, boolean player) {
        super.writeToNBT(nbtRoot, player);

        NBTBase energyStorageTag = CapabilityEnergy.ENERGY.writeNBT(inventoryEnergy, null);
        // An empty compound is written when writeNBT gives null, so the key is always present.
        nbtRoot.func_74782_a(TAG_ENERGY_STORAGE, energyStorageTag == null ? new NBTTagCompound() : energyStorageTag);

        nbtRoot.func_74768_a("Frequency", frequency);

        if (owner != null) {
            nbtRoot.func_74782_a("Owner", NBTHelper.proifleToNBT(owner));
        }


        return nbtRoot;
    }

    @Override
    public String getInventoryName() {
        return "fusion_factory_inventory";
    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        // The filter and upgrade inventories are left out of the combined handler.
        return new IItemHandlerModifiable[]{inventoryInput,inventoryOutput};
    }

    @Override
    protected void initCapability() {
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY,inventoryInputAndOutput);
        // Every face accepts RF into the buffer.
        addCapabilityInAllFace(CapabilityEnergy.ENERGY,inventoryEnergy);
    }

    @Override
    public void reloadUpgrade() {

    }

    @Override
    public float getPower() {
        // Grid draw is reported only during a craft; with a matching recipe but progress 0 it is
        // 0.
        if (progress > 0 && recipe != null && recipe != RecipeFusionFactory.NULL)
            return recipe.getGpConsumption();
        return 0;
    }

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

    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * Returns the buffer itself, so callers read and change the live energy.
     */
    public EnergyStorage getInventoryEnergy() {
        return inventoryEnergy;
    }
}
