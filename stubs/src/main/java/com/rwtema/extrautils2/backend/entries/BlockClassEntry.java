// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.entries.BlockClassEntry (plain replacement, see README).
package com.rwtema.extrautils2.backend.entries;

import com.rwtema.extrautils2.backend.XUBlock;

import java.lang.reflect.Constructor;

import net.minecraft.tileentity.TileEntity;

/** A BlockEntry whose block is built with the class's no-arg constructor; name = simple class name less a leading "Block". */
public class BlockClassEntry<T extends XUBlock> extends BlockEntry<T> {
    public final Class<T> blockClass;

    @SafeVarargs
    public BlockClassEntry(Class<T> blockClass, Class<? extends TileEntity>... teClasses) {
        super(blockClass.getSimpleName().startsWith("Block") ? blockClass.getSimpleName().substring(5) : blockClass.getSimpleName(), teClasses);
        this.blockClass = blockClass;
    }

    @Override
    protected T initValue() {
        try {
            Constructor<T> ctor = blockClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot build block " + blockClass, e);
        }
    }
}
