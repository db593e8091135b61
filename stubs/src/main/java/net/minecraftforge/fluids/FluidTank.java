// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.FluidTank (plain replacement, see README).
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

import javax.annotation.Nullable;

/** One tank of one fluid; `fluid` is null when empty. fill/drain call onContentsChanged when they change it. */
public class FluidTank implements IFluidTank, IFluidHandler {
    @Nullable
    protected FluidStack fluid;
    protected int capacity;
    /**
     * Stored but never read by this stub; in Forge, fill and drain post FluidEvent filling and
     * draining events when a tile entity is set.
     */
    protected TileEntity tile;
    protected boolean canFill = true;
    protected boolean canDrain = true;

    public FluidTank(int capacity) {
        this(null, capacity);
    }

    public FluidTank(@Nullable FluidStack fluidStack, int capacity) {
        this.fluid = fluidStack;
        this.capacity = capacity;
    }

    public FluidTank(Fluid fluid, int amount, int capacity) {
        this(new FluidStack(fluid, amount), capacity);
    }

    public FluidTank readFromNBT(NBTTagCompound nbt) {
        setFluid(nbt.func_74764_b("Empty") ? null : FluidStack.loadFluidStackFromNBT(nbt));
        return this;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        if (fluid != null) fluid.writeToNBT(nbt);
        else nbt.func_74778_a("Empty", "");
        return nbt;
    }

    @Nullable
    @Override
    public FluidStack getFluid() { return fluid; }

    public void setFluid(@Nullable FluidStack fluid) { this.fluid = fluid; }

    @Override
    public int getFluidAmount() { return fluid == null ? 0 : fluid.amount; }

    @Override
    public int getCapacity() { return capacity; }

    public void setCapacity(int capacity) { this.capacity = capacity; }

    public void setTileEntity(TileEntity tile) { this.tile = tile; }

    @Override
    public IFluidTankProperties[] getTankProperties() {
        // A new properties array is built on each call, where Forge builds one on first use and
        // then returns that same array.
        final FluidTank tank = this;
        return new IFluidTankProperties[]{new IFluidTankProperties() {
            @Nullable
            @Override
            public FluidStack getContents() { return tank.fluid == null ? null : tank.fluid.copy(); }

            @Override
            public int getCapacity() { return tank.capacity; }

            @Override
            public boolean canFill() { return tank.canFill(); }

            @Override
            public boolean canDrain() { return tank.canDrain(); }

            @Override
            public boolean canFillFluidType(FluidStack stack) { return tank.canFillFluidType(stack); }

            @Override
            public boolean canDrainFluidType(FluidStack stack) { return tank.canDrainFluidType(stack); }
        }};
    }

    /** Checks canFillFluidType, then fills; never calls another fill overload. */
    @Override
    public int fill(FluidStack resource, boolean doFill) {
        if (!canFillFluidType(resource)) return 0;
        return fillInternal(resource, doFill);
    }

    public int fillInternal(FluidStack resource, boolean doFill) {
        if (resource == null || resource.amount <= 0) return 0;
        if (fluid != null && !fluid.isFluidEqual(resource)) return 0;
        int room = capacity - getFluidAmount();
        int filled = Math.max(0, Math.min(room, resource.amount));
        // A fill of 0 returns without calling onContentsChanged; Forge calls it even when a tank
        // of the matching fluid is already full.
        if (!doFill || filled == 0) return filled;
        if (fluid == null) fluid = new FluidStack(resource, filled);
        else fluid.amount += filled;
        onContentsChanged();
        return filled;
    }

    @Nullable
    @Override
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        if (!canDrainFluidType(fluid)) return null;
        return drainInternal(resource, doDrain);
    }

    @Nullable
    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        if (!canDrainFluidType(fluid)) return null;
        return drainInternal(maxDrain, doDrain);
    }

    @Nullable
    public FluidStack drainInternal(FluidStack resource, boolean doDrain) {
        if (resource == null || !resource.isFluidEqual(fluid)) return null;
        return drainInternal(resource.amount, doDrain);
    }

    @Nullable
    public FluidStack drainInternal(int maxDrain, boolean doDrain) {
        if (fluid == null || maxDrain <= 0) return null;
        int drained = Math.min(maxDrain, fluid.amount);
        FluidStack out = new FluidStack(fluid, drained);
        if (doDrain) {
            fluid.amount -= drained;
            if (fluid.amount <= 0) fluid = null;
            onContentsChanged();
        }
        return out;
    }

    public boolean canFill() { return canFill; }

    public boolean canDrain() { return canDrain; }

    public void setCanFill(boolean canFill) { this.canFill = canFill; }

    public void setCanDrain(boolean canDrain) { this.canDrain = canDrain; }

    public boolean canFillFluidType(FluidStack fluid) { return canFill(); }

    public boolean canDrainFluidType(@Nullable FluidStack fluid) { return fluid != null && canDrain(); }

    protected void onContentsChanged() {
    }
}
