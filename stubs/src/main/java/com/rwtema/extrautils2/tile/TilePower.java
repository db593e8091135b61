// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.tile.TilePower (plain replacement, see README).
package com.rwtema.extrautils2.tile;

import com.mojang.authlib.GameProfile;
import com.rwtema.extrautils2.backend.IMetaProperty;
import com.rwtema.extrautils2.backend.XUBlock;
import com.rwtema.extrautils2.power.Freq;
import com.rwtema.extrautils2.power.IPower;
import com.rwtema.extrautils2.power.PowerManager;
import com.rwtema.extrautils2.utils.helpers.NBTHelper;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A tile on the GP grid: joins PowerManager in onLoad on the server, leaves on invalidate and
 * chunk unload; its frequency comes from the placing player; saves "Frequency" and "Owner".
 */
public abstract class TilePower extends XUTile implements IPower {
    /** "active": filled from the tile by the block's getActualState (see isActive). */
    public static final IMetaProperty<Boolean> ENABLED_STATE = new IMetaProperty.Wrap<Boolean>(PropertyBool.func_177716_a("active"), false) {
        @Override
        public Boolean calculateValue(IBlockAccess world, BlockPos pos, IBlockState state) {
            TileEntity tile = world.func_175625_s(pos);
            return tile instanceof TilePower && ((TilePower) tile).isActive();
        }
    };

    public int frequency;
    @Nullable
    public GameProfile owner;
    /** What the grid last said about this tile's frequency. */
    public boolean powered;

    /** Chosen here: a tile is active while its frequency is powered (generators override). */
    public boolean isActive() {
        return powered;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (field_145850_b != null && !field_145850_b.field_72995_K) PowerManager.instance.addPowerHandler(this);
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
    public void onBlockPlacedBy(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack, XUBlock block) {
        if (!world.field_72995_K && placer instanceof EntityPlayerMP) {
            frequency = Freq.getBasePlayerFreq((EntityPlayerMP) placer);
            owner = ((EntityPlayerMP) placer).func_146103_bH();
            PowerManager.instance.markDirty(this);
        }
    }

    @Override
    public void onNeighborBlockChange(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
        PowerManager.instance.markDirty(this);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        frequency = nbt.func_74762_e("Frequency");
        owner = nbt.func_74764_b("Owner") ? NBTHelper.profileFromNBT(nbt.func_74775_l("Owner")) : null;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("Frequency", frequency);
        if (owner != null) nbt.func_74782_a("Owner", NBTHelper.proifleToNBT(owner));
        return nbt;
    }

    @Override
    public int frequency() {
        return frequency;
    }

    @Override
    public void powerChanged(boolean powered) {
        this.powered = powered;
    }

    @Nullable
    @Override
    public World world() {
        return field_145850_b;
    }

    @Override
    public boolean isLoaded() {
        return XUTile.isLoaded(this);
    }

    @Nullable
    @Override
    public BlockPos getLocation() {
        return field_174879_c;
    }

    @Override
    public String getName() {
        Block block = func_145838_q();
        return block == null ? getClass().getSimpleName() : block.func_149739_a();
    }
}
