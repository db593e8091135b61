// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.Capability (plain replacement, see README).
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

import javax.annotation.Nullable;
import java.util.concurrent.Callable;

/** A capability key, compared by identity, with the storage that saves an instance to NBT. */
public class Capability<T> {
    public interface IStorage<T> {
        @Nullable
        NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);

        void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
    }

    private final String name;
    private final IStorage<T> storage;
    private final Callable<? extends T> factory;

    /**
     * Public here, so code can build a key directly; in Forge this constructor is package-private,
     * and keys come from registration with CapabilityManager.
     */
    public Capability(String name, IStorage<T> storage, Callable<? extends T> factory) {
        this.name = name;
        this.storage = storage;
        this.factory = factory;
    }

    public String getName() {
        return name;
    }

    public IStorage<T> getStorage() {
        return storage;
    }

    public void readNBT(T instance, EnumFacing side, NBTBase nbt) {
        storage.readNBT(this, instance, side, nbt);
    }

    @Nullable
    public NBTBase writeNBT(T instance, EnumFacing side) {
        return storage.writeNBT(this, instance, side);
    }

    @Nullable
    public T getDefaultInstance() {
        try {
            return factory.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) {
        return (R) instance;
    }

    @Override
    public String toString() {
        return "Capability[" + name + "]";
    }
}
