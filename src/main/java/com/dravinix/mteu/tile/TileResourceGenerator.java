/*
 * Turns stored Forge energy into items: the BlockResourceGenerator the tile sits in supplies a
 * resource category with RF and GP costs, and a generator that makes the output stack. The tile
 * joins the PowerManager grid on the placing player's frequency, asks for the category's GP minus
 * the consumption upgrade, and produces only while the grid reports it powered. Tier upgrades
 * multiply the RF spent per item. Energy and output are offered on every face. Energy, frequency
 * and owner are saved under the tag constants.
 */
package com.dravinix.mteu.tile;

import com.dravinix.mteu.block.BlockResourceGenerator;
import com.dravinix.mteu.config.ResourceGeneratorConfig;
import com.dravinix.mteu.item.upgrades.UpgradeGPConsumption;
import com.dravinix.mteu.item.upgrades.resourcegenerator.UpgradeTier;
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

import net.minecraft.block.Block;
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
import ru.nikitavov.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.nikitavov.starngelib.api.tile.TileWithUpgrade;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;

public class TileResourceGenerator extends TileWithUpgrade implements IPower {
    public static final String TAG_ENERGY_STORAGE = "EnergyStorage";
    public static final String TAG_FREQUENCY = "Frequency";
    public static final String TAG_OWNER = "Owner";
    protected int frequency;
    protected GameProfile owner;
    /**
     * Null until the constructor with a state or onLoad sets it; getPower and the tick treat null
     * as idle.
     */
    protected BlockResourceGenerator block;
    /**
     * Last value passed by the grid to powerChanged; the tick does nothing while it is false.
     */
    private boolean powered;

    private final UpgradeGPConsumption upgradeGPConsumption = new UpgradeGPConsumption();
    private final UpgradeTier upgradeTier1 = new UpgradeTier.UpgradeTier1();
    private final UpgradeTier upgradeTier2 = new UpgradeTier.UpgradeTier2();

    // Inventory
    public final CommonInventory inventoryOutput = new CommonInventory(12, false, true, false, true);
    public final UpgradeInventory inventoryUpgrade = new UpgradeInventory(Registrar.INSTANCE.getModId(),
            3, this);

    // Energy Storage
    private final EnergyStorage inventoryEnergy = new EnergyStorage(
            ResourceGeneratorConfig.CONFIG.__COMMON__.energyStorage
    );

    @FieldProvide(name = "syncForgeEnergy")
    public ClientEnergyStorageComponent syncInventoryEnergy;

    private boolean scheduleSyncEnergy = true;

    public TileResourceGenerator() {
        upgradeComponent.initUpgrades(new CommonUpgradeModule[] {
                upgradeGPConsumption,
                upgradeTier1,
                upgradeTier2
        });

        upgradeComponent.initInventory(inventoryUpgrade);


        syncInventoryEnergy = addComponent(new ClientEnergyStorageComponent(this));
        syncInventoryEnergy.setCanSaveToItem(false);


        inventoryComponent.initInventory(new CommonInventory[]{inventoryOutput, inventoryUpgrade});
    }

    public TileResourceGenerator(World world, IBlockState state) {
        this();
        // The state's block must be a BlockResourceGenerator; any other block makes this cast
        // throw.
        block = (BlockResourceGenerator) state.func_177230_c();
    }

    @Override
    public void onBlockPlacedBy(World worldIn, BlockPos pos, @Nonnull IBlockState state, EntityLivingBase placer,
                                ItemStack stack) {
        if (!worldIn.field_72995_K) {
            if (placer instanceof EntityPlayerMP) {
                this.frequency = Freq.getBasePlayerFreq((EntityPlayerMP) placer);
            }

        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The tile stands for the generator of the block it sits in.
        Block here = field_145850_b.func_180495_p(field_174879_c).func_177230_c();
        // A different block leaves the value from the constructor untouched.
        if (here instanceof BlockResourceGenerator)
            block = (BlockResourceGenerator) here;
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
     * One operation per tick: while the grid powers the
     * tile, the buffer holds the generator's RF (times the cost factor of the highest installed tier
     * upgrade) and the output has room, that RF is taken and one getOutput is added.
     */
    @Override
    public void func_73660_a() {
        super.func_73660_a();
        if (field_145850_b.field_72995_K || !powered || block == null)
            return;
        ResourceGeneratorConfig.CommonConfig common = ResourceGeneratorConfig.CONFIG.__COMMON__;
        // Tier 2 takes precedence over tier 1; with neither installed the factor is 1.
        float factor = upgradeTier2.isUpgrade() ? common.upgradeCostModifierTier2 : upgradeTier1.isUpgrade() ? common.upgradeCostModifierTier1 : 1;
        // Example: RF_CONSUMPTION 33 with a factor of 1.5 gives 49.5, truncated to 49 RF per item.
        int rf = (int) (block.getResourceCategory().RF_CONSUMPTION * factor);
        ItemStack output = block.getResourceGenerator().getOutput(field_145850_b);
        // Both steps are simulated before anything is committed, so energy is never drained
        // without the item fitting, and an item is never added without its energy; an empty output
        // stack skips the tick.
        if (output.func_190926_b() || inventoryEnergy.extractEnergy(rf, true) < rf || !inventoryOutput.insertItem(output, true, true))
            return;
        // Commits the two simulated steps in the same tick, with no state change in between.
        inventoryEnergy.extractEnergy(rf, false);
        inventoryOutput.insertItem(output, false, true);
    }

    @Override
    public void func_145839_a(NBTTagCompound tagCompound) {
        super.func_145839_a(tagCompound);
        // A compound without the key leaves the storage as it was constructed.
        if (tagCompound.func_74764_b(TAG_ENERGY_STORAGE)) {
            CapabilityEnergy.ENERGY.readNBT(this.inventoryEnergy, null, tagCompound.func_74781_a(TAG_ENERGY_STORAGE));
        }
        this.frequency = tagCompound.func_74762_e(TAG_FREQUENCY);
        this.owner = NBTHelper.profileFromNBT(tagCompound.func_74775_l(TAG_OWNER));
    }

    @Override
    public NBTTagCompound func_189515_b(@Nonnull NBTTagCompound tagCompound) {
        NBTBase storage = CapabilityEnergy.ENERGY.writeNBT(this.inventoryEnergy, null);

        // A null result is replaced by an empty compound, so the key is always present.
        tagCompound.func_74782_a(TAG_ENERGY_STORAGE, storage == null ? new NBTTagCompound() : storage);

        tagCompound.func_74768_a(TAG_FREQUENCY, this.frequency);
        if (owner != null)
            tagCompound.func_74782_a(TAG_OWNER, NBTHelper.proifleToNBT(owner));

        // Own keys go into the compound first; super then writes into the same compound and its
        // result is returned.
        return super.func_189515_b(tagCompound);
    }

    @Override
    public String getInventoryName() {
        return "resource_generator_inventory";
    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[] {inventoryOutput};
    }

    @Override
    protected void initCapability() {
        // Unlike the farm, item and energy access is not gated by an upgrade: both are added on
        // every face.
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
        addCapabilityInAllFace(CapabilityEnergy.ENERGY, inventoryEnergy);
    }

    @Override
    public void reloadUpgrade() {
        // The GP-efficiency upgrade changes getPower.
        PowerManager.instance.markDirty(this);
    }

    @Override
    public float getPower() {
        // Example: GP_CONSUMPTION 8 with an upgrade of 3 asks for 5 GP; an upgrade larger than the
        // cost clamps to 0.
        if (block == null)
            return 0;
        return Math.max(0,
                block.getResourceCategory().GP_CONSUMPTION - (int) upgradeGPConsumption.getUpgrade());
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

    @Override
    public @Nullable World world() {
        return func_145831_w();
    }

    @Override
    public String getName() {
        return field_145850_b.func_180495_p(this.field_174879_c).func_177230_c().func_149739_a();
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

    public BlockResourceGenerator getBlock() {
        return block;
    }

    public UpgradeGPConsumption getUpgradeGPConsumption() {
        return upgradeGPConsumption;
    }

    public UpgradeTier getUpgradeTier1() {
        return upgradeTier1;
    }

    public UpgradeTier getUpgradeTier2() {
        return upgradeTier2;
    }

    public EnergyStorage getInventoryEnergy() {
        return inventoryEnergy;
    }

}
