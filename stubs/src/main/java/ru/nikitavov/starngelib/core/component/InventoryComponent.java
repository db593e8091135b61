// Stand-in for StrangeLib's StrangeLib's inventory component of TileWithInventory (plain replacement, see README).
package ru.nikitavov.starngelib.core.component;

import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.component.BaseComponent;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.MultipleInventory;

/** The tile's inventories in initInventory order, joined into one MultipleInventory; saved as "Inv<i>". */
public class InventoryComponent extends BaseComponent {
    private CommonInventory[] inventories = new CommonInventory[0];
    private MultipleInventory multipleInventory = new MultipleInventory();

    public InventoryComponent(TileWithComponent parent) {
        super(parent);
    }

    public void initInventory(CommonInventory... inventories) {
        this.inventories = inventories == null ? new CommonInventory[0] : inventories.clone();
        for (CommonInventory inv : this.inventories) if (parent != null) inv.setChangedTile(parent.getChangedTile());
        this.multipleInventory = new MultipleInventory(this.inventories);
    }

    public MultipleInventory getMultipleInventory() {
        return multipleInventory;
    }

    public List<CommonInventory> getInventories() {
        return Arrays.asList(inventories);
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound tag = new NBTTagCompound();
        for (int i = 0; i < inventories.length; i++) tag.func_74782_a("Inv" + i, inventories[i].writeToNbt());
        return tag;
    }

    @Override
    public void readFromNbt(NBTTagCompound tag) {
        for (int i = 0; i < inventories.length; i++)
            if (tag.func_74764_b("Inv" + i)) inventories[i].readFromNbt(tag.func_74775_l("Inv" + i));
    }
}
