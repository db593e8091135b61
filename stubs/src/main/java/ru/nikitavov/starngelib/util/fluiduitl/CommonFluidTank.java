// Stand-in for StrangeLib's ru.nikitavov.starngelib.util.fluiduitl.CommonFluidTank (plain replacement, see README).
package ru.nikitavov.starngelib.util.fluiduitl;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import ru.nikitavov.starngelib.util.reflection.ChangedTile;

/**
 * Forge FluidTank with a forced fill: fill(resource, doFill, force) is here the plain fill (force is
 * for subclasses, e.g. output tanks). The 2-arg fill stays Forge's and never calls the 3-arg one.
 * Content changes mark the tile changed once FluidComponent.initTanks gave the tank its ChangedTile.
 */
public class CommonFluidTank extends FluidTank {
    protected ChangedTile changedTile;

    public CommonFluidTank(int capacity, FluidStack fluidStack) {
        super(fluidStack, capacity);
    }

    public int fill(FluidStack resource, boolean doFill, boolean force) {
        return super.fill(resource, doFill);
    }

    public void setChangedTile(ChangedTile changedTile) {
        this.changedTile = changedTile;
    }

    @Override
    protected void onContentsChanged() {
        if (changedTile != null) changedTile.setChanged(true);
    }
}
