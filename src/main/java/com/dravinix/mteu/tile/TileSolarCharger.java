/*
 * Charges sun crystals. The input takes crystals with metadata above 0; while the status is
 * active, every fifth world tick lowers each crystal's damage toward 0 and moves finished ones to
 * the output. The status comes from the sky above the block, or is LAMP when the sky is inactive,
 * the solar slot holds something and the grid's frequency is powered. getPower asks for config GP
 * only when the sky is not SUN and both the input and the solar slot hold items. The tick compares
 * status and grid power with the previous tick's values and marks the tile and the grid dirty when
 * either changes.
 */
package com.dravinix.mteu.tile;

import com.dravinix.mteu.config.Config;
import com.mojang.authlib.GameProfile;
import com.rwtema.extrautils2.backend.entries.XU2Entries;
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
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.tile.TileWithInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CustomFunctionInventory;

public class TileSolarCharger extends TileWithInventory implements IPower {

    protected int frequency;
    protected GameProfile owner;
    /**
     * Compared against the current values each tick; from these starting values, the first tick
     * marks dirty whenever the status is not SUN or power is already enough.
     */
    protected EnumPowerStatus lastTickStatus = EnumPowerStatus.SUN;
    protected boolean lastTickEnoughPower = false;

    CustomFunctionInventory inventoryInput = new CustomFunctionInventory(12, true, false, true, true);
    CommonInventory inventoryOutput = new CommonInventory(12, false, true, false, true);
    /**
     * One slot that is left out of the automation list; any item in it enables LAMP, since only
     * emptiness is checked.
     */
    CommonInventory inventorySolar = new CommonInventory(1, false, false, false, false);

    public TileSolarCharger() {
        inventoryInput.setFilterFunction((insert, slot, stack) -> {
           if (insert) {
               // Only sun crystals whose metadata is above 0 are accepted. Extraction is
               // always allowed.
               return stack.func_77973_b() == XU2Entries.sunCrystal.get().func_77973_b() && stack.func_77960_j() > 0;
           }
           return true;
        });

        inventoryComponent.initInventory(new CommonInventory[]{inventoryInput, inventoryOutput, inventorySolar});
    }

    public TileSolarCharger(World world, IBlockState state) {
        this();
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
     * Server side: every 5 world ticks each input crystal loses chargeSpeed damage (down to 0) and a
     * charged one moves to the output while it has room. A change of status or of the grid's answer
     * marks the tile and the grid dirty, since getPower follows the status.
     */
    @Override
    public void func_73660_a() {
        super.func_73660_a();
        if (field_145850_b.field_72995_K)
            return;
        EnumPowerStatus status = getPowerStatus();
        boolean enoughPower = isEnoughPower();
        if (status != lastTickStatus || enoughPower != lastTickEnoughPower) {
            lastTickStatus = status;
            lastTickEnoughPower = enoughPower;
            func_70296_d();
            PowerManager.instance.markDirty(this);
        }
        // getChargeSpeed re-evaluates getPowerStatus, so it is 0 whenever the status is inactive.
        int speed = getChargeSpeed();
        // Total world time modulo 5 sets the pace: chargers share the same step ticks, independent
        // of when they were placed.
        if (speed <= 0 || field_145850_b.func_82737_E() % 5 != 0)
            return;
        for (int i = 0; i < inventoryInput.getSlots(); i++) {
            ItemStack stack = inventoryInput.getStackInSlot(i);
            if (stack.func_190926_b())
                continue;
            // Example: damage 7 with speed 3 becomes 4, then 1, then 0, so the crystal is done on
            // the third step.
            stack.func_77964_b(Math.max(0, stack.func_77952_i() - speed));
            inventoryInput.setStackInSlot(i, stack);
            // The output is force-filled: it takes nothing from automation.
            if (stack.func_77952_i() == 0 && inventoryOutput.insertItem(stack, false, true)) {
                inventoryInput.setStackInSlot(i, ItemStack.field_190927_a);
                // The input may now be empty, which ends the lamp's draw.
                PowerManager.instance.markDirty(this);
            }
        }
    }

    @Override
    public void onBlockPlacedBy(World worldIn, BlockPos pos, @Nonnull IBlockState state, EntityLivingBase placer, ItemStack stack) {
        if (!worldIn.field_72995_K) {
            if (placer instanceof EntityPlayerMP) {
                this.frequency = Freq.getBasePlayerFreq((EntityPlayerMP) placer);
            }
        }
    }


    /**
     * An active sky status always wins. Otherwise LAMP needs a filled solar slot and grid power;
     * failing that, BLOCKED, RAIN or NIGHT is returned as is.
     */
    public TileSolarCharger.EnumPowerStatus getPowerStatus() {
        EnumPowerStatus s = getCommonPowerStatus();
        if (s.isActive) return s;

        if (!inventorySolar.isEmpty() && isEnoughPower()) {
            return TileSolarCharger.EnumPowerStatus.LAMP;
        } else {
            return s;
        }
    }

    private TileSolarCharger.EnumPowerStatus getCommonPowerStatus() {
        // BLOCKED is checked before rain and night, so a covered charger reports BLOCKED in any
        // weather.
        if (!this.field_145850_b.func_175710_j(this.func_174877_v().func_177984_a())) {
            return TileSolarCharger.EnumPowerStatus.BLOCKED;
        } else if (this.field_145850_b.func_72896_J()) {
            return TileSolarCharger.EnumPowerStatus.RAIN;
        } else {
            return !this.field_145850_b.func_72935_r() ? TileSolarCharger.EnumPowerStatus.NIGHT : TileSolarCharger.EnumPowerStatus.SUN;
        }
    }

    private int getChargeSpeed() {
        return getPowerStatus().isActive ? Config.CHARGER.chargeSpeed : 0;
    }

    private boolean isEnoughPower() {
        // A configured cost of 0 or below counts as always enough; otherwise the frequency's
        // powered flag is polled directly.
        return Config.CHARGER.gpConsumption <= 0 || PowerManager.instance.getPowerFreq(this.frequency()).isPowered();
    }

    @Override
    public void readFromNBT(NBTTagCompound tagCompound, boolean updatePacket) {
        super.readFromNBT(tagCompound, updatePacket);
        this.frequency = tagCompound.func_74762_e("Frequency");
        this.owner = NBTHelper.profileFromNBT(tagCompound.func_74775_l("Owner"));

    }

    @Override
    public NBTTagCompound writeToNBT(@Nonnull NBTTagCompound tagCompound, boolean updatePacket) {
        super.writeToNBT(tagCompound, updatePacket);
        tagCompound.func_74768_a("Frequency", this.frequency);
        if (owner != null)
            tagCompound.func_74782_a("Owner", NBTHelper.proifleToNBT(owner));

        return tagCompound;
    }

    @Override
    public String getInventoryName() {
        return "solar_charger_inventory";
    }

    @Override
    public void initInventoriesFilter() {

    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[] {inventoryInput, inventoryOutput};
    }

    @Override
    protected void initCapability() {
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
    }

    @Override
    public float getPower() {
        EnumPowerStatus status = getCommonPowerStatus();
        // Uses the sky status rather than getPowerStatus, whose LAMP result itself depends on the
        // grid being powered; the request thus does not depend on the grid's own answer.
        if (status != EnumPowerStatus.SUN && !inventoryInput.isEmpty() && !inventorySolar.isEmpty()) {
            return Config.CHARGER.gpConsumption;
        }

        return 0;
    }

    /**
     * Ignored; isEnoughPower polls the grid itself on every tick instead.
     */
    @Override
    public void powerChanged(boolean b) {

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
        return func_145831_w();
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

    public CommonInventory getInventorySolar() {
        return inventorySolar;
    }

    public enum EnumPowerStatus {
        NIGHT(false),
        SUN(true),
        BLOCKED(false),
        RAIN(false),
        LAMP(true);

        /**
         * Only SUN and LAMP are active, and only active statuses give a non-zero charge speed.
         */
        public final boolean isActive;

        EnumPowerStatus(boolean isActive) {
            this.isActive = isActive;
        }
    }

}
