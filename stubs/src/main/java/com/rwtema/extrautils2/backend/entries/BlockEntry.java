// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.entries.BlockEntry (plain replacement, see README).
package com.rwtema.extrautils2.backend.entries;

import com.google.common.collect.ImmutableList;
import com.rwtema.extrautils2.backend.XUBlock;
import com.rwtema.extrautils2.backend.XUBlockState;
import com.rwtema.extrautils2.backend.XUItemBlock;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A block, its item (XUItemBlock unless setItemClass says otherwise, built with its (Block)
 * constructor) and its tiles. preInitLoad builds them; preInitRegister registers block and item as
 * "extrautils2:<name lower-cased>" and each tile class as "XU2:<SimpleName>" (again after a
 * loader reset cleared the registries).
 */
public abstract class BlockEntry<T extends XUBlock> extends Entry<T> implements IItemStackMaker {
    public final List<Class<? extends TileEntity>> teClasses;
    public Class<? extends ItemBlock> itemClass = XUItemBlock.class;
    public ItemBlock itemBlock;

    @SafeVarargs
    public BlockEntry(String name, Class<? extends TileEntity>... teClasses) {
        super(name);
        this.teClasses = ImmutableList.copyOf(teClasses);
    }

    @SuppressWarnings("unchecked")
    public <K extends BlockEntry<T>> K setItemClass(Class<? extends ItemBlock> itemClass) {
        this.itemClass = itemClass;
        return (K) this;
    }

    @Override
    public void preInitLoad() {
        if (value != null) return;
        super.preInitLoad();
        if (value.getRegistryName() == null) value.setRegistryName(DOMAIN, registryPath());
        if ("tile.null".equals(value.func_149739_a())) value.func_149663_c(DOMAIN + "." + registryPath());
        try {
            itemBlock = itemClass.getConstructor(Block.class).newInstance(value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot build the item " + itemClass + " of " + name, e);
        }
        if (itemBlock.getRegistryName() == null) itemBlock.setRegistryName(value.getRegistryName());
    }

    @Override
    public void preInitRegister() {
        if (value == null) throw new IllegalStateException(name + ": preInitLoad first");
        ForgeRegistries.BLOCKS.register(value);
        ForgeRegistries.ITEMS.register(itemBlock);
        for (Class<? extends TileEntity> te : teClasses)
            GameRegistry.registerTileEntity(te, new ResourceLocation("XU2", te.getSimpleName()));
    }

    private T block() {
        if (value == null) throw new IllegalStateException(name + " is not loaded yet (preInitLoad)");
        return value;
    }

    @Override
    public ItemStack newStack() {
        return newStack(1);
    }

    @Override
    public ItemStack newStack(int amount) {
        return newStack(amount, 0);
    }

    public ItemStack newStack(int amount, int meta) {
        block();
        return new ItemStack(itemBlock, amount, meta);
    }

    /** The stack of the item state with these (property, value) pairs set; other drop properties as meta 0. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ItemStack newStack(int amount, Object... propertyValuePairs) {
        if (propertyValuePairs.length % 2 != 0) throw new IllegalArgumentException("property/value pairs expected");
        XUBlockState state = block().xuBlockState.getStateFromMeta(0);
        for (int i = 0; i < propertyValuePairs.length; i += 2)
            state = state.func_177226_a((IProperty) propertyValuePairs[i], (Comparable) propertyValuePairs[i + 1]);
        return newStack(amount, state.getDropMeta());
    }
}
