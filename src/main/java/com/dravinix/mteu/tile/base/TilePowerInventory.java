/*
 * Adapts an inventory tile to the Extra Utilities 2 IPower interface, so power networks can see
 * its frequency, location and loaded state. The frequency is a public field saved and restored
 * with the base inventory data, and the power multiplier is always the constant one.
 */
package com.dravinix.mteu.tile.base;

import com.rwtema.extrautils2.power.IPower;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;
import com.rwtema.extrautils2.tile.XUTile;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.tile.TileWithInventory;

public abstract class TilePowerInventory extends TileWithInventory implements IPower {

    public int frequency;

    @Override
    public int frequency() {
        return frequency;
    }

    @Override
    public IWorldPowerMultiplier getMultiplier() {
        return IWorldPowerMultiplier.CONSTANT;
    }

    @Override
    public void powerChanged(boolean newPower) {
    }

    @Nullable
    @Override
    public World world() {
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

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Read after the base data has been restored, under the same key that saving writes.
        frequency = compound.func_74762_e("Frequency");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        // Base data is written first into the same compound, which is then returned with the
        // frequency added.
        super.func_189515_b(compound);
        compound.func_74768_a("Frequency", frequency);
        return compound;
    }

}
