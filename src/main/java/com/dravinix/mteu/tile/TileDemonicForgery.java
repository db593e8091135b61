/*
 * Turns demonic gold into ingots over time while a powered Extra Utilities 2 grid supplies it. The
 * input accepts only items that DemonicIngotAPI calls demonic gold, and the output holds the
 * ingots. A two-slot upgrade inventory carries the speed upgrades that set the per-tick rate. The
 * tile joins PowerManager when it loads on the server and leaves it on removal or chunk unload.
 * getPower asks for grid power only while the input holds something, and the update method tells
 * the manager whenever that changes, so the grid's view of the draw stays current.
 */
package com.dravinix.mteu.tile;

import com.dravinix.extrautils2.api.DemonicIngotAPI;
import com.dravinix.mteu.config.Config;
import com.dravinix.mteu.item.upgrades.demonicforgery.UpgradeSpeed;
import com.dravinix.mteu.registry.Registrar;
import com.mojang.authlib.GameProfile;
import com.rwtema.extrautils2.backend.entries.XU2Entries;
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

public class TileDemonicForgery extends TileWithUpgrade implements IPower {

    protected int frequency;
    protected GameProfile owner;

    /**
     * Accumulated work toward the next ingot; it is zero whenever the input is empty.
     */
    @FieldProvide
    public int progress = 0;

    private boolean powered;
    // Whether the input held anything at the last tick, so the grid hears when getPower changes.
    private boolean drawing;

    public final CustomFunctionInventory inventoryInput = new CustomFunctionInventory(9, true, false, true, true);
    public final CommonInventory inventoryOutput = new CommonInventory(9, false, true, false, true);
    /**
     * Two slots, one for each speed tier module registered in the constructor.
     */
    public final UpgradeInventory inventoryUpgrade = new UpgradeInventory(Registrar.INSTANCE.getModId(), 2, this);

    private final UpgradeSpeed upgradeSpeed1 = new UpgradeSpeed.UpgradeTier1();
    private final UpgradeSpeed upgradeSpeed2 = new UpgradeSpeed.UpgradeTier2();

    public TileDemonicForgery(final World world, final IBlockState blockState) {
        this();
    }

    public TileDemonicForgery() {
        // Every stack passes when insert is false. When insert is true, only stacks that DemonicIngotAPI
        // reports as demonic gold are accepted.
        inventoryInput.setFilterFunction((insert, slot, stack) -> ! insert || DemonicIngotAPI.isDemonicIngotGold(stack.func_77973_b()));
        // Both tier modules are registered before the upgrade inventory is bound; all three
        // inventories then go to the inventory component.
        upgradeComponent.initUpgrades(new CommonUpgradeModule[]{upgradeSpeed1, upgradeSpeed2});
        upgradeComponent.initInventory(inventoryUpgrade);
        inventoryComponent.initInventory(inventoryInput, inventoryOutput, inventoryUpgrade);
    }

    @Override
    public void onBlockPlacedBy(final World world, final BlockPos pos, final IBlockState state, final EntityLivingBase placer, final ItemStack stack) {
        // Only a player placer on the server sets the frequency; other placers leave it unchanged.
        if (! world.field_72995_K && placer instanceof EntityPlayerMP) {
            frequency = Freq.getBasePlayerFreq((EntityPlayerMP) placer);
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Only the server registers; the removal paths below unregister in either case.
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
     * While the grid powers it, the input holds gold and the output has room for a demonic ingot,
     * progress grows each tick by the rate of the installed speed upgrades; at getMaxProgress() one
     * gold item becomes one ingot. Progress starts over when the input is empty.
     */
    @Override
    public void func_73660_a() {
        super.func_73660_a();
        if (field_145850_b.field_72995_K)
            return;
        // True exactly when the cached flag disagrees with the input, so the flag flips and the
        // manager re-reads getPower. Example: if the input just emptied while drawing was true,
        // drawing becomes false and the draw drops to 0.
        if (drawing == inventoryInput.isEmpty()) {
            drawing = !drawing;
            PowerManager.instance.markDirty(this);
        }
        // An empty input clears progress, so partial work is lost.
        if (!drawing) {
            progress = 0;
            return;
        }
        ItemStack ingot = XU2Entries.itemIngredients.newStack(1, 11);
        // Stalls without resetting progress when the grid is off, or when a simulated insert shows
        // the output cannot take one ingot.
        if (!powered || !inventoryOutput.insertItem(ingot, true, true))
            return;
        // Tier 2 counts only on top of tier 1 (the config's "with tier1 and tier2 upgrades"), so
        // tier 2 alone gives the rate without upgrades.
        progress += !upgradeSpeed1.isUpgrade() ? Config.DEMONIC_FORGERY.progressTier0
                : upgradeSpeed2.isUpgrade() ? Config.DEMONIC_FORGERY.progressTier2 : Config.DEMONIC_FORGERY.progressTier1;
        // Any progress above the maximum is dropped on reset. Example: with a maximum of 100 and a
        // rate of 30, progress runs 30, 60, 90, 120, so an ingot comes on the fourth counted tick.
        if (progress >= getMaxProgress()) {
            // Takes one item from the first slot that yields one, then stops.
            for (int i = 0; i < inventoryInput.getSlots(); i++)
                if (!inventoryInput.extractItem(i, 1, false, true).func_190926_b())
                    break;
            inventoryOutput.insertItem(ingot, false, true);
            progress = 0;
        }
        // Set on every server tick that gets past the power and output checks.
        changedTile.setChanged(true);
    }

    public int getMaxProgress() {
        return Config.DEMONIC_FORGERY.maxProgress;
    }

    @Override
    public void readFromNBT(final NBTTagCompound compound, final boolean syncing) {
        super.readFromNBT(compound, syncing);
        // Read for both saves and syncs, since syncing is not checked.
        this.frequency = compound.func_74762_e("Frequency");
        this.owner = NBTHelper.profileFromNBT(compound.func_74775_l("Owner"));
    }

    @Override
    public NBTTagCompound writeToNBT(final NBTTagCompound compound, final boolean syncing) {
        // The base data is written first and the frequency and owner are added on top.
        super.writeToNBT(compound, syncing);
        compound.func_74768_a("Frequency", frequency);
        if (owner != null) {
            compound.func_74782_a("Owner", NBTHelper.proifleToNBT(owner));
        }
        return compound;
    }

    @Override
    public String getInventoryName() {
        return "demonic_forgery_inventory";
    }

    @Override
    public void initInventoriesFilter() {
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        // Input and output only; the upgrade inventory is not listed.
        return new IItemHandlerModifiable[]{inventoryInput, inventoryOutput};
    }

    @Override
    protected void initCapability() {
        // Exposes only the item handler on every face; no energy capability is added.
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
    }

    /**
     * Nothing is cached from upgrades, because the update reads isUpgrade on every tick.
     */
    @Override
    public void reloadUpgrade() {

    }

    @Override
    public float getPower() {
        // Mirrors the drawing flag: it is nonzero only while the input holds gold, whether or not
        // the output has room.
        return (! inventoryInput.isEmpty()) ? Config.DEMONIC_FORGERY.gpConsumption : 0;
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

    @Nullable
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

    @Nullable
    @Override
    public BlockPos getLocation() {
        return func_174877_v();
    }

    public int getProgress() {
        return progress;
    }

    public UpgradeSpeed getUpgradeSpeed1() {
        return upgradeSpeed1;
    }

    public UpgradeSpeed getUpgradeSpeed2() {
        return upgradeSpeed2;
    }
}
