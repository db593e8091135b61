// Stand-in for StrangeLib's ru.nikitavov.starngelib.core.component.FluidComponent (plain replacement, see README).
package ru.nikitavov.starngelib.core.component;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.component.BaseComponent;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;
import ru.nikitavov.starngelib.util.fluiduitl.CommonFluidTank;

/** The tile's fluid tanks; saved as "Tank<i>". initTanks hands each tank the tile's ChangedTile. */
public class FluidComponent extends BaseComponent {
    private CommonFluidTank[] tanks = new CommonFluidTank[0];

    public FluidComponent(TileWithComponent parent) {
        super(parent);
    }

    public void initTanks(CommonFluidTank[] tanks) {
        this.tanks = tanks == null ? new CommonFluidTank[0] : tanks.clone();
        if (parent != null) for (CommonFluidTank t : this.tanks) t.setChangedTile(parent.getChangedTile());
    }

    public CommonFluidTank[] getTanks() {
        return tanks.clone();
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound tag = new NBTTagCompound();
        for (int i = 0; i < tanks.length; i++) tag.func_74782_a("Tank" + i, tanks[i].writeToNBT(new NBTTagCompound()));
        return tag;
    }

    @Override
    public void readFromNbt(NBTTagCompound tag) {
        for (int i = 0; i < tanks.length; i++)
            if (tag.func_74764_b("Tank" + i)) tanks[i].readFromNBT(tag.func_74775_l("Tank" + i));
    }
}
