/*
 * Gives upgradeable tiles the same IPower behaviour as TilePowerInventory: membership in Extra
 * Utilities 2 power networks by frequency, a constant multiplier, and the frequency saved under
 * the same "Frequency" key. Because this class extends TileEntityUpgrade, the super calls also
 * carry whatever that chain reads and writes.
 */
package com.dravinix.mteu.tile.base;

import com.rwtema.extrautils2.power.IPower;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;
import com.rwtema.extrautils2.tile.XUTile;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TilePowerUpgrade extends TileEntityUpgrade implements IPower {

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
        // The key must match the one written in func_189515_b, or saved frequencies are lost on
        // reload.
        frequency = compound.func_74762_e("Frequency");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        // The base chain writes first, and the frequency is added to the same compound that is
        // returned.
        compound.func_74768_a("Frequency", frequency);
        return compound;
    }

}
