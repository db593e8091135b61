/*
 * Tile entity that draws grid power from the ExtraUtils2 PowerManager and, while that grid reports
 * it powered, fills an EU buffer each tick. It pushes the buffer into neighbouring Forge energy
 * storages at 4 RF per EU and offers it to the IC2 energy net as a tier-1 source. onLoad joins the
 * IC2 net and, on the branch where the world flag is false, also the PowerManager; invalidation
 * and chunk unload leave both. The GP upgrade lowers the power draw and the EU upgrade doubles
 * output, and reloadUpgrade refreshes both effects. The Forge energy capability is exposed, but
 * its storage methods all report zero or false.
 */
package com.dravinix.mteu.tile;

import com.dravinix.mteu.FeHandler;
import com.dravinix.mteu.item.upgrades.UpgradeTypes;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.base.TilePowerUpgrade;
import com.mojang.authlib.GameProfile;
import com.rwtema.extrautils2.power.Freq;
import com.rwtema.extrautils2.power.PowerManager;
import com.rwtema.extrautils2.utils.helpers.NBTHelper;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergySource;

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.common.upgradeModule.BooleanUpgradeModule;
import ru.nikitavov.starngelib.util.StringUtil;
import ru.nikitavov.starngelib.util.itemutil.inventory.UpgradeInventory;
import ru.nikitavov.starngelib.util.reflection.TypeProvider;

/**
 * With striprefs, Forge strips the IC2 interface when the ic2 mod is absent, so the tile still
 * loads without it.
 */
@Optional.Interface(iface = "ic2.api.energy.tile.IEnergySource", modid = "ic2", striprefs = true)
public class TileEuGenerator extends TilePowerUpgrade implements IEnergySource, IEnergyStorage {

    public static final String TAG_OWNER = "Owner";

    protected GameProfile owner;

    /**
     * Cap in EU; the tick clamps the buffer to it, so 4995 plus 10 gives 5000.
     */
    public static final int MAX_BUFFER = 5000;

    /**
     * The grid power cost is 10, or 10 - 5 = 5 with the GP efficiency upgrade.
     */
    private static final int GP_REQUIRED = 10;
    private static final int GP_EFFICIENCY_BONUS = 5;

    public static final int EU_GENERATED = 10;
    /**
     * The bonus equals the base, so the EU upgrade doubles output from 10 to 20 EU per tick.
     */
    private static final int EU_EFFICIENCY_BONUS = EU_GENERATED;

    /**
     * Kept as a double because RF pushes remove amount/4.0 and IC2 draws arbitrary amounts, both
     * of which can be fractional.
     */
    @Getter
    @FieldProvide(type = TypeProvider.ALL)
    private double euBuffer;

    /**
     * Cached copy of generatedEu() for syncing, refreshed in onLoad and reloadUpgrade.
     */
    @Getter
    @FieldProvide(type = TypeProvider.SYNCING)
    private int euGeneration;

    /**
     * Neighbour storages that FeHandler.addFeHandlers fills in onNeighborChange; the tick pushes
     * into each one in turn.
     */
    private final ArrayList<FeHandler.TileHolder> energyTiles = new ArrayList<>();

    protected final BooleanUpgradeModule gpEfficiency = new BooleanUpgradeModule(UpgradeTypes.UPGRADE_TYPE.get(StringUtil.IdWithKey("mteu", "eu_generator_gp_efficiency")));
    protected final BooleanUpgradeModule euEfficiency = new BooleanUpgradeModule(UpgradeTypes.UPGRADE_TYPE.get(StringUtil.IdWithKey("mteu", "eu_generator_eu_efficiency")));

    /**
     * Guards so each IC2 load event is paired with exactly one unload event.
     */
    private boolean addedToEnet;

    /**
     * Set only through the PowerManager callback powerChanged; generation depends on it.
     */
    private boolean powered;

    @Nonnull
    @Override
    protected UpgradeInventory createInventoryUpgrade() {
        return new UpgradeInventory(Registrar.INSTANCE.getModId(), 2, this);
    }

    public TileEuGenerator() {
        // Field initializers have already built both modules, so they exist when registered here.
        // One inventory backs both the upgrade and inventory components.
        upgradeComponent.initUpgrades(gpEfficiency, euEfficiency);
        upgradeComponent.initInventory(inventoryUpgrade);
        inventoryComponent.initInventory(inventoryUpgrade);
    }

    public TileEuGenerator(World world, IBlockState state){
        this();
    }

    @Override
    public void onBlockPlacedBy(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // As the other machines: a server player placer puts the tile on its frequency.
        if (!worldIn.field_72995_K && placer instanceof EntityPlayerMP)
            this.frequency = Freq.getBasePlayerFreq((EntityPlayerMP) placer);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (!field_145850_b.field_72995_K)
            validateEnergy(field_145850_b);
        else
            loadEnergy(field_145850_b);
        this.euGeneration = generatedEu();
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        removeFromEnet();
        PowerManager.instance.removePowerHandler(this);
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        removeFromEnet();
        PowerManager.instance.removePowerHandler(this);
    }

    @Override
    public void powerChanged(boolean powered) {
        this.powered = powered;
    }

    @Override
    public void func_73660_a() {
        super.func_73660_a();
        // Generation and transfer run only when the world flag is false; the other side only calls
        // super.
        if (field_145850_b.field_72995_K) return;

        // Snapshot used to mark the tile changed only when the buffer moved.
        double before = euBuffer;
        if (powered)
            euBuffer = Math.min(MAX_BUFFER, euBuffer + generatedEu());

        // The buffer goes out whether powered or not, at 4 RF per EU.
        for (FeHandler.TileHolder holder : energyTiles) {
            IEnergyStorage storage = holder.getStorage();
            if (storage != null && euBuffer > 0)
                euBuffer -= storage.receiveEnergy((int) (euBuffer * 4), false) / 4.0;
        }

        if (euBuffer != before) {
            changedTile.setChanged(true);
            func_70296_d();
        }
    }

    public void onNeighborChange() {
        // Rebuilds the neighbour storage list used by the tick.
        FeHandler.addFeHandlers(this, this.energyTiles, this.field_174879_c, this.field_145850_b);
    }

    private int generatedEu() {
        return EU_GENERATED + (euEfficiency.isActive() ? EU_EFFICIENCY_BONUS : 0);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);

        // On read, the owner is always replaced by whatever profile the tag gives.
        this.owner = NBTHelper.profileFromNBT(compound.func_74775_l(TAG_OWNER));

    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {

        if (owner != null) {
            // The owner is written only when set, before super adds its own data.
            compound.func_74782_a(TAG_OWNER, NBTHelper.proifleToNBT(owner));
        }

        return super.func_189515_b(compound);
    }

    @Override
    protected void initCapability() {

    }

    @Override
    public String getInventoryName() {
        return "eu_generator";
    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[0];
    }

    @Override
    public void reloadUpgrade() {
        this.euGeneration = generatedEu();
        // Marks the power manager dirty because the GP upgrade changes what getPower returns.
        changedTile.setChanged(true);
        // The GP efficiency upgrade changes getPower.
        PowerManager.instance.markDirty(this);
    }

    @Override
    public float getPower() {
        return GP_REQUIRED - (gpEfficiency.isActive() ? GP_EFFICIENCY_BONUS : 0);
    }

    @Override
    public double getOfferedEnergy() {
        return euBuffer;
    }

    @Override
    public void drawEnergy(double amount) {
        // IC2 draws after reading getOfferedEnergy, which is the whole buffer; no clamp is applied
        // here.
        this.euBuffer -= amount;
    }

    @Override
    public int getSourceTier() {
        return 1;
    }

    @Override
    public boolean emitsEnergyTo(IEnergyAcceptor acceptor, EnumFacing facing) {
        return true;
    }

    protected void addToEnet() {
        // Skips joining while the chunk is not loaded, or when another tile now occupies this
        // position.
        if (!this.field_145850_b.func_175667_e(this.field_174879_c)) {
            return;
        }
        if (this.field_145850_b.func_175625_s(this.field_174879_c) != this) {
            return;
        }

        if (!this.addedToEnet) {
            // Refreshes the neighbour list before announcing the tile to the energy net.
            onNeighborChange();
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
            this.addedToEnet = true;
        }
    }

    public void removeFromEnet() {
        if (this.addedToEnet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
            this.addedToEnet = false;
        }
    }


    @Override
    public boolean hasCapability(@Nonnull Capability<?> cap, @Nullable EnumFacing side) {
        if (cap == CapabilityEnergy.ENERGY) {
            return true;
        }
        return super.hasCapability(cap, side);
    }

    @Nullable
    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {

        if (capability == CapabilityEnergy.ENERGY) {
            // Neighbours get this tile as storage, but every storage method below returns 0 or
            // false, so they cannot pull or insert energy.
            return CapabilityEnergy.ENERGY.cast(this);
        }

        return super.getCapability(capability, facing);
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        return 0;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        return 0;
    }

    @Override
    public int getEnergyStored() {
        return 0;
    }

    @Override
    public int getMaxEnergyStored() {
        return 0;
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    @Override
    public boolean canReceive() {
        return false;
    }

    private void validateEnergy(World world) {
        if (!world.field_72995_K) {
            // Only the branch where the world flag is false registers with the PowerManager; both
            // branches join the energy net.
            PowerManager.instance.addPowerHandler(this);
        }

        addToEnet();
    }

    private void loadEnergy(World world) {
        // Joins the energy net only, without PowerManager registration.
        addToEnet();
    }
}
