/*
 * Grows a product from ender lilies planted on registered soils while a powered Extra Utilities 2
 * grid supplies it. Six plant slots, three soil slots and six output slots feed the static grow
 * routine on each powered server tick. The SoilType registry gives each soil its efficiency. Five
 * upgrades share a three-slot upgrade inventory: capacity tiers set the plant slot limit, a
 * consumption upgrade lowers the grid draw, and the automation upgrade decides whether the item
 * handler is exposed. Any change to the upgrade inventory re-applies the slot limit and
 * automation, and marking the tile dirty makes the power manager re-read getPower.
 */
package com.dravinix.mteu.tile;

import com.dravinix.mteu.config.Config;
import com.dravinix.mteu.item.upgrades.UpgradeGPConsumption;
import com.dravinix.mteu.item.upgrades.UpgradeAutomation;
import com.dravinix.mteu.item.upgrades.UpgradeCapacity;
import com.dravinix.mteu.registry.Registrar;
import com.mojang.authlib.GameProfile;
import com.rwtema.extrautils2.backend.entries.XU2Entries;
import com.rwtema.extrautils2.power.Freq;
import com.rwtema.extrautils2.power.IPower;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;
import com.rwtema.extrautils2.power.PowerManager;
import com.rwtema.extrautils2.tile.XUTile;
import com.rwtema.extrautils2.utils.helpers.NBTHelper;

import java.util.ArrayList;
import java.util.Random;
import java.util.function.ToDoubleFunction;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

public class TileEnderFarm extends TileWithUpgrade implements IPower {

    protected int frequency;
    protected GameProfile owner;
    private boolean powered;

    private final UpgradeAutomation upgradeAutomation = new UpgradeAutomation();
    private final UpgradeGPConsumption upgradeGPConsumption = new UpgradeGPConsumption();
    private final UpgradeCapacity.UpgradeTier1 upgradeCapacity1 = new UpgradeCapacity.UpgradeTier1();
    private final UpgradeCapacity.UpgradeTier2 upgradeCapacity2 = new UpgradeCapacity.UpgradeTier2();
    private final UpgradeCapacity.UpgradeTier3 upgradeCapacity3 = new UpgradeCapacity.UpgradeTier3();

    /**
     * The slot limit is not fixed here; updateInputSlotLimit sets it from the capacity upgrades.
     */
    public final CustomFunctionInventory inventoryInput = new CustomFunctionInventory(6, false, false, true, true);
    /**
     * One soil per column; plant slot j uses soil slot j % 3.
     */
    public final CustomFunctionInventory inventorySoil = new CustomFunctionInventory(3, false, false, true, true);
    public final CommonInventory inventoryOutput = new CommonInventory(6, false, true, false, true);
    /**
     * Runs the base handling, then re-applies the slot limit and the automation state on each
     * upgrade slot change.
     */
    public final UpgradeInventory inventoryUpgrade = new UpgradeInventory(Registrar.INSTANCE.getModId(), 3, this) {
        @Override
        public void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            updateInputSlotLimit();
            updateAutomation();
        }
    };

    public TileEnderFarm(final World world, final IBlockState blockState) {
        this();
    }

    public TileEnderFarm() {
        // Every stack passes when insert is false. When insert is true, only the ender lily item is
        // accepted, compared by item alone.
        inventoryInput.setFilterFunction((insert, slot, stack) -> ! insert || stack.func_77973_b() == XU2Entries.blockEnderLilly.get().func_77973_b());
        // While insert is true, only stacks that match an entry in SoilType.soils are accepted.
        inventorySoil.setFilterFunction((insert, slot, stack) -> ! insert || SoilType.getSoilType(stack) != null);
        upgradeComponent.initUpgrades(new CommonUpgradeModule[]{upgradeAutomation, upgradeGPConsumption, upgradeCapacity1, upgradeCapacity2, upgradeCapacity3});
        upgradeComponent.initInventory(inventoryUpgrade);
        inventoryComponent.initInventory(inventoryInput, inventorySoil, inventoryOutput, inventoryUpgrade);
        // Sets the input limit immediately, rather than waiting for the first upgrade change or
        // reloadUpgrade.
        updateInputSlotLimit();
    }

    @Override
    public void onBlockPlacedBy(final World world, final BlockPos pos, final IBlockState state, final EntityLivingBase placer, final ItemStack stack) {
        // Frequency comes from the placing player on the server only.
        if (! world.field_72995_K && placer instanceof EntityPlayerMP) {
            this.frequency = Freq.getBasePlayerFreq((EntityPlayerMP) placer);
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Only the server registers with the power manager; unregistering below happens on both
        // removal paths.
        if (! field_145850_b.field_72995_K)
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

    @Override
    public void func_70296_d() {
        super.func_70296_d();
        // Every inventory and upgrade change marks the tile dirty; they are what getPower reads.
        PowerManager.instance.markDirty(this);
    }

    @Override
    public void func_73660_a() {
        super.func_73660_a();
        // The efficiency function maps a soil stack to its registered efficiency, or 0 when
        // getSoilType finds no match, which makes that column grow nothing.
        if (! field_145850_b.field_72995_K && powered)
            grow(field_145850_b.field_73012_v, inventoryInput, inventorySoil, inventoryOutput, s -> SoilType.getSoilType(s) == null ? 0 : SoilType.getSoilType(s).efficiency, Config.ENDERFARM.chanceToGrow, Config.ENDERFARM.allowMultipleOutput, Items.field_151079_bi);
    }

    /**
     * The growth tick of both farms. Plant slot j grows on soil slot j % 3 (the container's columns);
     * a soil no longer registered has efficiency 0. GROWTH_RATE is plant-ticks per product at
     * efficiency 1: a slot grows plants * efficiency / chanceToGrow products per tick on average
     * (the fraction rounded up at random), at most one unless allowMultipleOutput. Plants and soil are
     * kept; products the outputs have no room for are not made.
     */
    static void grow(Random rand, CommonInventory plants, CommonInventory soils, CommonInventory output, ToDoubleFunction<ItemStack> efficiency, int chanceToGrow, boolean multiple, Item product) {
        for (int j = 0; j < plants.getSlots(); j++) {
            // Adding rand.nextDouble() before truncation rounds the expected count up with a
            // probability equal to its fraction. Example: 32 plants, efficiency 1.0 and
            // chanceToGrow 100 give 0.32 plus a value in [0,1), which truncates to 1 about 32% of
            // the time and to 0 otherwise. An empty plant slot gives 0 plus less than 1, so it
            // never yields.
            int n = (int) (plants.getStackInSlot(j).func_190916_E() * efficiency.applyAsDouble(soils.getStackInSlot(j % 3)) / chanceToGrow + rand.nextDouble());
            // Each product is inserted on its own, and the loop stops at the first insert that
            // fails, so a full output ends that slot's yield for the tick.
            for (int k = multiple ? n : Math.min(n, 1); k > 0 && output.insertItem(new ItemStack(product), false, true); k--);
        }
    }

    public void updateInputSlotLimit() {
        inventoryInput.setSlotLimit(getInputSlotLimit());
    }

    public void updateAutomation() {
        // With automation, the item handler is added on every face; without it, the capability
        // entry is removed.
        if (upgradeAutomation.isUpgrade()) {
            addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
        }
        else {
            removeCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY);
        }
    }

    private int getInputSlotLimit() {
        // The highest installed tier wins regardless of lower ones; for example, tier 3 alone
        // gives upgradeCapacity3. The values come from the FARM config section, not ENDERFARM.
        if (upgradeCapacity3.isUpgrade()) {
            return Config.FARM.upgradeCapacity3;
        }
        else if (upgradeCapacity2.isUpgrade()) {
            return Config.FARM.upgradeCapacity2;
        }
        else if (upgradeCapacity1.isUpgrade()) {
            return Config.FARM.upgradeCapacity1;
        }
        else {
            return Config.FARM.defaultCapacity;
        }
    }

    public void removeCapability(Capability<?> cap) {
        // Drops the entry for cap from the base class's capabilities.
        capabilities.remove(cap);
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
        super.writeToNBT(compound, syncing);
        compound.func_74768_a("Frequency", frequency);
        if (owner != null) {
            compound.func_74782_a("Owner", NBTHelper.proifleToNBT(owner));
        }
        return compound;
    }

    @Override
    public String getInventoryName() {
        return "farm_ender_lily_inventory";
    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        // Lists input and output only; the soil inventory is left out.
        return new IItemHandlerModifiable[]{ inventoryInput, inventoryOutput};
    }

    @Override
    protected void initCapability() {
        // Capability setup follows the automation upgrade instead of always exposing the handler.
        updateAutomation();
    }

    @Override
    public void reloadUpgrade() {
        // The same two steps run on an upgrade slot change.
        updateInputSlotLimit();
        updateAutomation();
    }

    @Override
    public float getPower() {
        // Draws only when both plants and soil are present, reduced by the truncated upgrade value
        // and floored at 0. Example: gpConsumption 8 with an upgrade value of 3.5 gives 8 - 3 = 5;
        // a value of 10 gives 0.
        return (! inventoryInput.isEmpty() && ! inventorySoil.isEmpty()) ? Math.max(0, Config.ENDERFARM.gpConsumption - (int) upgradeGPConsumption.getUpgrade()) : 0;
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
        // The name is read from the block at this tile's position, so world and position must be
        // set.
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

    public UpgradeAutomation getUpgradeAutomation() {
        return upgradeAutomation;
    }

    public UpgradeGPConsumption getUpgradeGPConsumption() {
        return upgradeGPConsumption;
    }

    public UpgradeCapacity.UpgradeTier1 getUpgradeCapacity1() {
        return upgradeCapacity1;
    }

    public UpgradeCapacity.UpgradeTier2 getUpgradeCapacity2() {
        return upgradeCapacity2;
    }

    public UpgradeCapacity.UpgradeTier3 getUpgradeCapacity3() {
        return upgradeCapacity3;
    }

    public static class SoilType {
        /**
         * A global registry shared by every farm; addSoilType keeps it free of equal entries.
         */
        public final static ArrayList<SoilType> soils = new ArrayList<>();

        /**
         * Stored as a copy with a count of one.
         */
        public final ItemStack soil;
        public final double efficiency;

        private SoilType(final ItemStack soil, final double efficiency) {
            this.soil = soil;
            this.efficiency = efficiency;
        }

        public static boolean addSoilType(final ItemStack soil, final double efficiency) {
            // Normalised to a count of one so lookups ignore stack size; returns false when an
            // equal stack is already registered.
            final ItemStack s = soil.func_77946_l();
            s.func_190920_e(1);
            if (SoilType.getSoilType(s) != null) return false;
            return soils.add(new SoilType(s, efficiency));
        }

        public static boolean removeSoilType(final ItemStack soil) {
            // Normalised the same way as in lookup; returns false when no matching soil is
            // registered.
            final ItemStack s = soil.func_77946_l();
            s.func_190920_e(1);
            final SoilType st = SoilType.getSoilType(s);
            if (st == null) return false;
            return soils.remove(st);
        }

        @Nullable
        public static SoilType getSoilType(final ItemStack soil) {
            // Linear search comparing the count-one copy with each entry through
            // ItemStack.func_77989_b; returns null when nothing matches.
            final ItemStack s = soil.func_77946_l();
            s.func_190920_e(1);
            for (final SoilType soilType : soils) {
                if (ItemStack.func_77989_b(soilType.soil, s)) {
                    return soilType;
                }
            }
            return null;
        }

        public static void initDefaultRecipes() {
            // Clears first, so any soils added earlier are dropped and only the single default at
            // efficiency 1.0 remains.
            soils.clear();
            addSoilType(new ItemStack(Blocks.field_150377_bs), 1.0);
        }

    }
}
