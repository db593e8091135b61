/*
 * Runs a grid-powered crafting machine shared by a plate variant and a gear variant, which differ
 * only in the recipe type they return. Each server tick picks a recipe from the first input slot
 * that has one, adds progress while the grid reports power and the output has room, and on
 * completion crafts up to maxParallelism times. Boosters on neighbouring blocks are re-read every
 * UPGRADE_CHECK_RATE ticks to set the progress rate and the parallelism. The tile joins
 * PowerManager on load and leaves it on invalidation or chunk unload, and getPower reports the
 * current recipe's draw.
 */
package com.dravinix.mteu.tile;

import com.dravinix.mteu.block.BlockFabricatorBooster;
import com.dravinix.mteu.block.property.EnumBlockFabricatorBooster;
import com.dravinix.mteu.recipes.fabricator.RecipeFabricator;
import com.dravinix.mteu.recipes.fabricator.RecipeFabricatorHandler;
import com.dravinix.mteu.registry.Registrar;
import com.mojang.authlib.GameProfile;
import com.rwtema.extrautils2.power.Freq;
import com.rwtema.extrautils2.power.IPower;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;
import com.rwtema.extrautils2.power.PowerManager;
import com.rwtema.extrautils2.tile.XUTile;
import com.rwtema.extrautils2.utils.helpers.NBTHelper;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;
import ru.nikitavov.starngelib.util.reflection.TypeProvider;

/**
 * Base for the plate and gear machines. A subclass decides, through hasRecipeFor, which stacks
 * the input slots accept, and through getType which recipes it crafts. Power is reported through IPower on the tile's frequency.
 */
public abstract class TileFabricator extends TileWithUpgrade implements IPower {

    /**
     * Recipe the machine is working on, or null. getPower reports this recipe's draw, so every
     * change to it marks the grid dirty.
     */
    private RecipeFabricator currentRecipe;
    /**
     * Last recipe that actually made progress. It is tested against each input stack before a full
     * lookup by type.
     */
    private RecipeFabricator lastRecipe;

    /**
     * Power grid frequency, taken from the placing player and saved as Frequency. It stays at the
     * int default of 0 until one of these sets it.
     */
    protected int frequency;

    /**
     * Only loaded and saved here, and written only when non-null.
     */
    protected GameProfile owner;

    // Progress made on the current recipe so far.
    @FieldProvide
    public int progress = 0;

    @FieldProvide
    // maxProgress is the total progress necessary to craft the recipe
    public int maxProgress;

    @FieldProvide(type = TypeProvider.SAVE)
    // Progress added each tick
    public int progressPerTick = 10;

    /**
     * How many crafts one finished cycle may perform. It is saved with the tile, but ticks
     * restarts at 0 on load, so the first tick recomputes it together with progressPerTick.
     */
    @FieldProvide(type = TypeProvider.SAVE)
    public int maxParallelism = 1;

    /**
     * 1200 ticks is one minute at the normal 20 ticks per second, so adding or removing a booster
     * can take that long to show.
     */
    public static final int UPGRADE_CHECK_RATE = 1200;

    /**
     * Last value the grid passed to powerChanged. Progress only advances while it is true.
     */
    private boolean powered;
    // Ticks since the tile was placed or loaded; the boosters are read when it is a multiple of
    // UPGRADE_CHECK_RATE, so at the first tick too.
    private int ticks;

    public final CustomFunctionInventory inventoryInput = new CustomFunctionInventory(12,true,false,true,true);
    public final CommonInventory inventoryOutput = new CommonInventory(12,false,true,false,true);
    public final UpgradeInventory inventoryUpgrade = new UpgradeInventory(Registrar.INSTANCE.getModId(), 0,this);

    public TileFabricator(){
        // Extraction always passes, and insertion passes only for stacks the subclass's
        // hasRecipeFor accepts. The lambda calls hasRecipeFor only when a stack is offered, which
        // is after construction has finished.
        inventoryInput.setFilterFunction((insert, slot, stack) -> !insert || hasRecipeFor(stack));
        upgradeComponent.initUpgrades();
        upgradeComponent.initInventory(inventoryUpgrade);
        inventoryComponent.initInventory(inventoryInput,inventoryOutput,inventoryUpgrade);
    }

    public TileFabricator(World world, IBlockState state){
        this();
    }

    public abstract boolean hasRecipeFor(ItemStack itemStack);

    public abstract RecipeFabricatorHandler.EnumFabricatorType getType();

    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Runs only on the server and only for a real player placer. Any other placer leaves
        // frequency at its current value.
        if (!world.field_72995_K && placer instanceof EntityPlayerMP) {
            this.frequency = Freq.getBasePlayerFreq((EntityPlayerMP) placer);
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Registers on the server only; the tick does no work on the client either.
        if (!field_145850_b.field_72995_K)
            PowerManager.instance.addPowerHandler(this);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // Removal here and in onChunkUnload undoes the registration made in onLoad.
        PowerManager.instance.removePowerHandler(this);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        PowerManager.instance.removePowerHandler(this);
    }

    /**
     * While the grid powers it and the output has room, progress grows by progressPerTick towards
     * the recipe's time; then up to maxParallelism crafts each take getInputCount() of the input.
     * A new recipe, or none, starts the progress over.
     */
    @Override
    public void func_73660_a() {
        super.func_73660_a();
        if (field_145850_b.field_72995_K)
            return;
        if (ticks++ % UPGRADE_CHECK_RATE == 0)
            checkBoosters();
        RecipeFabricator recipe = null;
        // Stops at the first slot whose stack has a recipe. The cached lastRecipe is tested first,
        // so a steady input skips the lookup by type. Later slots holding other recipes wait until
        // the earlier slots are emptied.
        for (int i = 0; i < inventoryInput.getSlots() && recipe == null; i++) {
            ItemStack stack = inventoryInput.getStackInSlot(i);
            recipe = lastRecipe != null && lastRecipe.matches(stack) ? lastRecipe : getType().findRecipe(stack);
        }
        // Recipes are compared by reference. A change resets progress and marks the grid dirty,
        // because getPower follows currentRecipe.
        if (recipe != currentRecipe) {
            currentRecipe = recipe;
            progress = 0;
            PowerManager.instance.markDirty(this);
            changedTile.setChanged(true);
        }
        // Room is checked with a test insert of one output. With no recipe, no power or no room,
        // the tick ends and progress is kept. maxProgress is only set past this point, so while
        // the machine is idle it still holds the previous recipe's time.
        if (recipe == null || !powered || !inventoryOutput.insertItem(recipe.newOutputStack(), true, true))
            return;
        lastRecipe = recipe;
        maxProgress = recipe.getTime();
        // Example: a recipe time of 200 with progressPerTick 25 completes on the eighth working
        // tick. Any excess over maxProgress is dropped when progress returns to 0.
        progress += progressPerTick;
        if (progress >= maxProgress) {
            progress = 0;
            // slot only advances when its stack does not match, so one slot can feed several
            // crafts in a row as long as it still matches after each extraction. Each craft needs
            // its own output to fit. The first output that does not fit ends the loop, and the
            // crafts not made are not carried over.
            for (int n = 0, slot = 0; n < maxParallelism && slot < inventoryInput.getSlots(); ) {
                if (!recipe.matches(inventoryInput.getStackInSlot(slot))) {
                    slot++;
                } else if (inventoryOutput.insertItem(recipe.newOutputStack(), false, true)) {
                    // Takes the recipe's input count from the same slot that matched.
                    inventoryInput.extractItem(slot, recipe.getInputCount(), false, true);
                    n++;
                } else {
                    break;
                }
            }
        }
        // Marked changed on every tick that gets this far, whether or not a craft finished.
        changedTile.setChanged(true);
    }

    /**
     * Reads the boosters touching the fabricator. Their additionalProgress adds up on the base 10
     * per tick, and the parallel crafts are the highest tier's maxParallelism (1 without a booster).
     */
    private void checkBoosters() {
        // Reset first, so boosters that have been removed stop counting.
        progressPerTick = 10;
        maxParallelism = 1;
        for (EnumFacing facing : EnumFacing.values()) {
            // Reads the block state at each of the six neighbouring positions.
            IBlockState state = field_145850_b.func_180495_p(field_174879_c.func_177972_a(facing));
            if (state.func_177230_c() instanceof BlockFabricatorBooster) {
                EnumBlockFabricatorBooster tier = state.func_177229_b(EnumBlockFabricatorBooster.getOrCreateProperty());
                // Example: boosters whose tiers give additionalProgress 5 and 15, and
                // maxParallelism 2 and 4, yield progressPerTick 30 and maxParallelism 4. Two
                // boosters of the same tier add their progress twice but not their parallelism.
                progressPerTick += tier.additionalProgress;
                maxParallelism = Math.max(maxParallelism, tier.maxParallelism);
            }
        }
    }

    @Override
    public void readFromNBT(NBTTagCompound nbtRoot, boolean player) {
        super.readFromNBT(nbtRoot, player);

        // A missing Frequency tag reads as 0.
        frequency = nbtRoot.func_74762_e("Frequency");
        owner = NBTHelper.profileFromNBT(nbtRoot.func_74775_l("Owner"));
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound nbtRoot, boolean player) {
        super.writeToNBT(nbtRoot, player);

        nbtRoot.func_74768_a("Frequency", frequency);

        if (owner != null) {
            nbtRoot.func_74782_a("Owner", NBTHelper.proifleToNBT(owner));
        }


        return nbtRoot;
    }

    @Override
    public String getInventoryName() {
        return "fabricator_inventory";
    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        // Only the input and output are collected; the upgrade inventory is left out.
        return new IItemHandlerModifiable[]{inventoryInput,inventoryOutput};
    }

    @Override
    protected void initCapability() {
        // The same combined item handler is offered on every face.
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY,inventoryInputAndOutput);
    }

    @Override
    public void reloadUpgrade() {

    }

    @Override
    public float getPower() {
        // The draw follows the selected recipe even on ticks that make no progress, and is 0 with
        // no recipe.
        return currentRecipe == null ? 0: currentRecipe.getGpConsumption();
    }

    @Override
    public void powerChanged(boolean powered) {
        // Stored for the next tick, which reads it before adding progress.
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
        // Uses the unlocalized name of the block at this tile's position.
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

    public int getProgressPerTick() {
        return progressPerTick;
    }

    public int getMaxParallelism() {
        return maxParallelism;
    }


    /**
     * Plate variant: hasRecipeFor and getType both use the PLATE type, so what the input accepts
     * matches what the tick crafts.
     */
    public static class TilePlateFabricator extends TileFabricator{
        public TilePlateFabricator(){
            super();
        }

        public TilePlateFabricator(World world, IBlockState state){
            this();
        }

        @Override
        public boolean hasRecipeFor(ItemStack itemStack) {
            return RecipeFabricatorHandler.EnumFabricatorType.PLATE.hasRecipeFor(itemStack);
        }

        @Override
        public RecipeFabricatorHandler.EnumFabricatorType getType() {
            return RecipeFabricatorHandler.EnumFabricatorType.PLATE;
        }
    }

    /**
     * Gear variant, built like the plate one but on the GEAR type.
     */
    public static class TileGearFabricator extends TileFabricator{
        public TileGearFabricator(){
            super();
        }

        public TileGearFabricator(World world, IBlockState state){
            this();
        }

        @Override
        public boolean hasRecipeFor(ItemStack itemStack) {
            return RecipeFabricatorHandler.EnumFabricatorType.GEAR.hasRecipeFor(itemStack);
        }

        @Override
        public RecipeFabricatorHandler.EnumFabricatorType getType() {
            return RecipeFabricatorHandler.EnumFabricatorType.GEAR;
        }
    }


}
