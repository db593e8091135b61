// Stand-in for Forge 1.12.2's net.minecraftforge.registries.ForgeRegistries (plain replacement, see README).
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;

/** BLOCKS writes Block.REGISTRY, ITEMS writes Item.REGISTRY (and BLOCK_TO_ITEM for ItemBlocks); RECIPES is its own map. */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class, new ForgeRegistry.Mirror<Block>() {
        @Override
        public void put(ResourceLocation name, Block value) {
            Block.field_149771_c.func_82595_a(name, value);
        }

        @Override
        public void remove(ResourceLocation name, Block value) {
            if (Block.field_149771_c.func_82594_a(name) == value) Block.field_149771_c.remove(name);
        }

        @Override
        public Block get(ResourceLocation name) {
            return Block.field_149771_c.func_82594_a(name);
        }
    });

    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class, new ForgeRegistry.Mirror<Item>() {
        @Override
        public void put(ResourceLocation name, Item value) {
            Item.field_150901_e.func_82595_a(name, value);
            if (value instanceof ItemBlock) Item.BLOCK_TO_ITEM.put(((ItemBlock) value).func_179223_d(), value);
        }

        @Override
        public void remove(ResourceLocation name, Item value) {
            if (Item.field_150901_e.func_82594_a(name) == value) Item.field_150901_e.remove(name);
            if (value instanceof ItemBlock) Item.BLOCK_TO_ITEM.remove(((ItemBlock) value).func_179223_d(), value);
        }

        @Override
        public Item get(ResourceLocation name) {
            return Item.field_150901_e.func_82594_a(name);
        }
    });

    /**
     * RECIPES gets no mirror here, so its entries never reach a vanilla registry; in Forge the
     * vanilla recipe registry wraps this one.
     */
    public static final IForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<>(IRecipe.class, null);
}
