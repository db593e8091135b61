// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.entries.XU2Entries (plain replacement, see README).
package com.rwtema.extrautils2.backend.entries;

import com.google.common.collect.ImmutableList;
import com.rwtema.extrautils2.blocks.BlockPassiveGenerator;
import com.rwtema.extrautils2.blocks.BlockVariants;
import com.rwtema.extrautils2.blocks.BlockXUPlant;
import com.rwtema.extrautils2.items.ItemIngredients;
import com.rwtema.extrautils2.items.ItemSunCrystal;
import com.rwtema.extrautils2.tile.TileSimplePassiveGenerator;

import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The XU2 blocks and items the mod names. Registration (chosen here): the first touch of this class
 * builds and registers them all, and the stand-in mod class ExtraUtils2 registers them again in its
 * preInit, so they are back after a loader reset cleared the registries.
 */
public class XU2Entries {
    /** Damage = missing charge; a new stack (get/newStack) is an empty crystal. */
    public static final ItemEntry<ItemSunCrystal> sunCrystal = new ItemEntry<ItemSunCrystal>("SunCrystal") {
        @Override
        protected ItemSunCrystal initValue() {
            return new ItemSunCrystal();
        }

        @Override
        public ItemStack newStack(int amount) {
            return newStack(amount, ItemSunCrystal.MAX_DAMAGE);
        }
    };

    public static final BlockEntry<BlockVariants.Compressed> compressedCobblestone = new BlockEntry<BlockVariants.Compressed>("CompressedCobblestone") {
        @Override
        protected BlockVariants.Compressed initValue() {
            return new BlockVariants.Compressed();
        }
    };

    public static final BlockEntry<BlockXUPlant> blockEnderLilly = new BlockEntry<BlockXUPlant>("EnderLilly") {
        @Override
        protected BlockXUPlant initValue() {
            return new BlockXUPlant(() -> Items.field_151079_bi);
        }
    };

    public static final BlockEntry<BlockXUPlant> blockRedOrchid = new BlockEntry<BlockXUPlant>("RedOrchid") {
        @Override
        protected BlockXUPlant initValue() {
            return new BlockXUPlant(() -> Items.field_151137_ax);
        }
    };

    /** Meta 11 is the demonic ingot. */
    public static final ItemEntry<ItemIngredients> itemIngredients = new ItemEntry<ItemIngredients>("Ingredients") {
        @Override
        protected ItemIngredients initValue() {
            return new ItemIngredients();
        }
    };

    public static final BlockEntry<BlockVariants.SimpleDecorative> simpleDecorative = new BlockEntry<BlockVariants.SimpleDecorative>("SimpleDecorative") {
        @Override
        protected BlockVariants.SimpleDecorative initValue() {
            return new BlockVariants.SimpleDecorative();
        }
    };

    public static final BlockEntry<BlockVariants.DecorativeSolid> decorativeSolid = new BlockEntry<BlockVariants.DecorativeSolid>("DecorativeSolid") {
        @Override
        protected BlockVariants.DecorativeSolid initValue() {
            return new BlockVariants.DecorativeSolid();
        }
    };

    public static final BlockEntry<BlockPassiveGenerator> passiveGenerator = new BlockEntry<BlockPassiveGenerator>("PassiveGenerator", TileSimplePassiveGenerator.class) {
        @Override
        protected BlockPassiveGenerator initValue() {
            return new BlockPassiveGenerator();
        }
    };

    /** Chosen here: an item with subtypes (the mod uses metas 1, 4 and 7). */
    public static final ItemEntry<Item> openium = new ItemEntry<Item>("Openium") {
        @Override
        protected Item initValue() {
            return new Item().func_77627_a(true);
        }
    };

    public static final BlockEntry<BlockVariants.Pipe> pipe = new BlockEntry<BlockVariants.Pipe>("Pipe") {
        @Override
        protected BlockVariants.Pipe initValue() {
            return new BlockVariants.Pipe();
        }
    };

    public static final ItemEntry<Item> kleinFlask = new ItemEntry<Item>("KleinFlask") {
        @Override
        protected Item initValue() {
            return new Item().func_77625_d(1);
        }
    };

    public static final List<Entry<?>> ALL = ImmutableList.of(sunCrystal, compressedCobblestone, blockEnderLilly, blockRedOrchid,
            itemIngredients, simpleDecorative, decorativeSolid, passiveGenerator, openium, pipe, kleinFlask);

    static {
        register();
    }

    /** Builds (once) and registers every entry; registering again is harmless. */
    public static void register() {
        for (Entry<?> e : ALL) e.preInitLoad();
        for (Entry<?> e : ALL) e.preInitRegister();
    }
}
