/*
 * A fluid tank that holds any one fluid at a time and reports content changes to an attached
 * ChangedTile. When built as an output tank, it refuses every fill that is not forced.
 */
package com.dravinix.mteu.tile.component;

import net.minecraftforge.fluids.FluidStack;

import ru.nikitavov.starngelib.util.fluiduitl.CommonFluidTank;
import ru.nikitavov.starngelib.util.reflection.ChangedTile;

public class FluidTankAnyLiquid extends CommonFluidTank {

    protected ChangedTile changedTile;
    protected int defaultCapacity;
    protected boolean isOutputTank;

    public FluidTankAnyLiquid(int capacity, boolean isOutputTank) {
        super(capacity, (FluidStack) null);
        this.defaultCapacity = capacity;
        this.isOutputTank = isOutputTank;
    }

    @Override
    public int fill(FluidStack resource, boolean doFill, boolean force) {
        // Output tanks only accept forced fills
        if (isOutputTank && !force) return 0;
        // Non-output tanks, and forced fills, reach the base fill only when the fluid matches what
        // the tank already holds.
        return isValidFluid(resource) ? super.fill(resource, doFill) : 0;
    }

    @Override
    protected void onContentsChanged() {
        if (changedTile != null) changedTile.setChanged(true);
    }

    public boolean isValidFluid(FluidStack fluidStack) {
        // An empty tank accepts any fluid.
        return fluid == null || fluid.isFluidEqual(fluidStack);
    }

    public void setChangedTile(ChangedTile changedTile) {
        this.changedTile = changedTile;
    }
}
