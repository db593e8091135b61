/*
 * Runs a redstone-growing farm that draws grid power from the PowerManager on the frequency of the
 * player who placed it. Input slots take only red orchids and soil slots take only stacks
 * registered in SoilType. While the grid reports the tile as powered, each server tick hands the
 * input, soil and output inventories to TileEnderFarm.grow, with redstone as the product. The
 * upgrade inventory sets the input slot limit through the capacity tiers and decides through the
 * automation upgrade whether an item handler is exposed. getPower asks for GP only while both
 * input and soil hold items, and powerChanged stores the grid's answer that the tick reads.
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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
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

public class TileRedstoneFarm extends TileWithUpgrade implements IPower {
    /**
     * Grid frequency this tile joins; set on the server from the placing player's base frequency
     * and saved under "Frequency".
     */
    protected int frequency;
    protected GameProfile owner;
    /**
     * Last value the grid passed to powerChanged; starts false, so nothing grows until the grid
     * has answered at least once.
     */
    private boolean powered;
    // Upgrade
    private final UpgradeAutomation upgradeAutomation = new UpgradeAutomation();
    private final UpgradeGPConsumption upgradeGPConsumption = new UpgradeGPConsumption();
    private final UpgradeCapacity.UpgradeTier1 upgradeCapacity1 = new UpgradeCapacity.UpgradeTier1();
    private final UpgradeCapacity.UpgradeTier2 upgradeCapacity2 = new UpgradeCapacity.UpgradeTier2();
    private final UpgradeCapacity.UpgradeTier3 upgradeCapacity3 = new UpgradeCapacity.UpgradeTier3();
    // Inventory
    public final CustomFunctionInventory inventoryInput = new CustomFunctionInventory(6, false, false, true, true);
    public final CustomFunctionInventory inventorySoil= new CustomFunctionInventory(3, false, false, true, true);
    public final CommonInventory inventoryOutput = new CommonInventory(6, false, true, false, true);
    /**
     * Every change in an upgrade slot re-reads the capacity and automation upgrades, so the input
     * limit and the exposed item handler follow what is installed right away.
     */
    public final UpgradeInventory inventoryUpgrade = new UpgradeInventory(Registrar.INSTANCE.getModId(), 3, this) {
        @Override
        public void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            updateInputSlotLimit();
            updateAutomation();
        }
    };

    public TileRedstoneFarm() {
        // Only the item is compared, so any variant of the orchid item passes; extraction is never
        // filtered.
        inventoryInput.setFilterFunction((insert, slot, stack) -> {
           if (insert) {
               return stack.func_77973_b() == XU2Entries.blockRedOrchid.get().func_77973_b();
           }
           return true;
        });

        // A stack is accepted when SoilType finds a registered entry for it; getSoilType works on
        // a count-1 copy, so the stack size does not matter.
        inventorySoil.setFilterFunction((insert, slot, stack) -> {
            if (insert) {
                return SoilType.getSoilType(stack) != null;
            }
            return true;
        });


        upgradeComponent.initUpgrades(new CommonUpgradeModule[]{
                upgradeAutomation,
                upgradeGPConsumption,
                upgradeCapacity1,
                upgradeCapacity2,
                upgradeCapacity3
        });

        upgradeComponent.initInventory(inventoryUpgrade);

        inventoryComponent.initInventory(new CommonInventory[]{inventoryInput, inventorySoil, inventoryOutput, inventoryUpgrade});

        // Sets the input limit once at construction, so it matches getInputSlotLimit before any
        // upgrade slot has changed.
        updateInputSlotLimit();
    }

    public TileRedstoneFarm(World world, IBlockState state) {
        this();
    }

    @Override
    public void onBlockPlacedBy(World worldIn, BlockPos pos, @Nonnull IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Server only; a placer that is not an EntityPlayerMP leaves the frequency at its current
        // value, 0 on a new tile.
        if (!worldIn.field_72995_K) {
            if (placer instanceof EntityPlayerMP) {
                this.frequency = Freq.getBasePlayerFreq((EntityPlayerMP) placer);
            }

        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Registration happens only on the server, while both removal paths below run on either
        // side.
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

    @Override
    public void func_70296_d() {
        super.func_70296_d();
        // Every inventory and upgrade change marks the tile dirty; they are what getPower reads.
        PowerManager.instance.markDirty(this);
    }

    /**
     * Grows redstone the way TileEnderFarm.grow describes, on this farm's own soils.
     */
    @Override
    public void func_73660_a() {
        super.func_73660_a();
        // An unregistered soil maps to efficiency 0; the lambda looks the soil up twice, and each
        // lookup copies the stack.
        if (!field_145850_b.field_72995_K && powered)
            TileEnderFarm.grow(field_145850_b.field_73012_v, inventoryInput, inventorySoil, inventoryOutput, s -> SoilType.getSoilType(s) == null ? 0 : SoilType.getSoilType(s).efficiency, Config.REDSTONEFARM.chanceToGrow, Config.REDSTONEFARM.allowMultipleOutput, Items.field_151137_ax);
    }

    public void updateInputSlotLimit() {
        inventoryInput.setSlotLimit(getInputSlotLimit());
    }

    /**
     * With the automation upgrade the combined input/output handler is offered on every face;
     * without it the capability is removed entirely, so neighbouring blocks lose item access.
     */
    public void updateAutomation() {
        if (upgradeAutomation.isUpgrade()) {
            addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
        } else {
            removeCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY);
        }
    }

    /**
     * Tiers are checked from highest to lowest, so the best installed one wins: with tiers 3 and 1
     * both installed the result is Config.FARM.upgradeCapacity3.
     */
    private int getInputSlotLimit() {
        if (upgradeCapacity3.isUpgrade())
            return Config.FARM.upgradeCapacity3;
        if (upgradeCapacity2.isUpgrade())
            return Config.FARM.upgradeCapacity2;
        if (upgradeCapacity1.isUpgrade())
            return Config.FARM.upgradeCapacity1;

        return Config.FARM.defaultCapacity;
    }


    /**
     * Removes the capability from the map in one step, for every face at once.
     */
    public void removeCapability(Capability<?> capability) {
        capabilities.remove(capability);
    }



    @Override
    public void readFromNBT(NBTTagCompound tagCompound, boolean updatePacket) {
        super.readFromNBT(tagCompound, updatePacket);
        // A missing "Frequency" key reads as 0, and a missing "Owner" yields an empty compound for
        // profileFromNBT.
        this.frequency = tagCompound.func_74762_e("Frequency");
        this.owner = NBTHelper.profileFromNBT(tagCompound.func_74775_l("Owner"));
    }


    @Override
    public NBTTagCompound writeToNBT(@Nonnull NBTTagCompound tagCompound, boolean updatePacket) {
        super.writeToNBT(tagCompound, updatePacket);
        tagCompound.func_74768_a("Frequency", this.frequency);

        // Owner is written only when known, so a tile without one saves no "Owner" key.
        if (owner != null)
            tagCompound.func_74782_a("Owner", NBTHelper.proifleToNBT(owner));


        return tagCompound;
    }

    @Override
    public String getInventoryName() {
        return "farm_redstone_orchid_inventory";
    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        // Soil and upgrade inventories are left out of this array.
        return new IItemHandlerModifiable[] {inventoryInput, inventoryOutput};
    }

    @Override
    protected void initCapability() {
        updateAutomation();
    }

    /**
     * Re-applies both upgrade effects in the same order as the upgrade inventory's change hook.
     */
    @Override
    public void reloadUpgrade() {
        updateInputSlotLimit();
        updateAutomation();
    }

    @Override
    public float getPower() {
        // Example: gpConsumption 10 with an upgrade value of 3.7 gives 10 - 3 = 7, because the
        // cast truncates; an upgrade of 12 gives max(0, -2) = 0.
        if (!inventoryInput.isEmpty() && !inventorySoil.isEmpty()) {
            return Math.max(0,
                    Config.REDSTONEFARM.gpConsumption - (int) upgradeGPConsumption.getUpgrade());
        }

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
        return this.frequency;
    }

    @Override
    public @Nullable World world() {
        return this.func_145831_w();
    }

    @Override
    public String getName() {
        return this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c().func_149739_a();
    }

    @Override
    public boolean isLoaded() {
        return XUTile.isLoaded(this);
    }

    @Nullable
    @Override
    public BlockPos getLocation() {
        return this.func_174877_v();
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

    /**
     * Registry of accepted soils shared by every farm; each entry holds a count-1 copy of its
     * stack and its efficiency.
     */
    public static class SoilType {
        public static final ArrayList<SoilType> soils = new ArrayList<>();

        public final ItemStack soil;
        public final double efficiency;

        private SoilType(ItemStack soil, double efficiency) {
            this.soil = soil;
            this.efficiency = efficiency;
        }

        /**
         * Works on a count-1 copy, so the caller's stack is left unchanged; returns false for a
         * soil that is already registered.
         */
        public static boolean addSoilType(ItemStack soil, double eff) {
            soil = soil.func_77946_l();
            soil.func_190920_e(1);
            if (getSoilType(soil) != null)
                return false;

            return soils.add(new SoilType(soil, eff));
        }

        /**
         * Returns false when no registered entry matches the count-1 copy.
         */
        public static boolean removeSoilType(ItemStack soil) {
            soil = soil.func_77946_l();
            soil.func_190920_e(1);

            SoilType s = getSoilType(soil);
            if (s == null)
                return false;

            return soils.remove(s);
        }

        public static @Nullable SoilType getSoilType(ItemStack soilStack) {
            soilStack = soilStack.func_77946_l();
            soilStack.func_190920_e(1);


            for (SoilType s : soils) {
                // Both stacks have count 1 here, so the match does not depend on how many items
                // the caller holds.
                if (ItemStack.func_77989_b(s.soil, soilStack))
                    return s;

            }

            return null;
        }

        public static void initDefaultRecipes() {
            // Clears the list first, so soils added earlier are dropped and only this default with
            // efficiency 1.0 remains.
            soils.clear();
            addSoilType(new ItemStack(Blocks.field_150450_ax), 1d);


        }


    }
}
