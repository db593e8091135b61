/*
 * Generic decorative block whose variants come from an enum property, with one metadata value per
 * enum constant in ordinal order. create builds an anonymous subclass that supplies the
 * block-state container. The constructor sets the default state, eagerly creates the inner item
 * block with a property override, and adds the block to a set that ModelRegisterSubscriber walks
 * on ModelRegistryEvent. Metadata, damage dropped, state-from-meta, item names and per-variant
 * tooltips all key on the enum ordinal.
 */
package com.dravinix.mteu.block;

import com.dravinix.mteu.Reference;
import com.dravinix.mteu.registry.Registrar;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.block.subBlock.CustomItemBlock;
import ru.nikitavov.starngelib.api.block.subBlock.CustomSubBlock;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class BlockDummy<E extends Enum<E> & IStringSerializable> extends CustomSubBlock {

    public final PropertyEnum<E> property;
    public final E defaultPropertyValue;
    /**
     * Created by the first createItemBlock call, which the constructor already makes, so it is set
     * once construction finishes.
     */
    private BlockDummy<E>.ItemBlockDummy itemBlock;
    /**
     * Number of constants in the enum; four constants give subBlocks 4 and metadata 0 to 3.
     */
    public final int subBlocks;
    public boolean hasEffect;

    /**
     * The overriding method reads the captured propertyEnum parameter, not the property field,
     * because the field is assigned only after the super constructor returns.
     */
    public static <T extends Enum<T> & IStringSerializable> BlockDummy<T> create(String name, PropertyEnum<T> propertyEnum, T defaultPropertyValue, boolean effect) {
        return new BlockDummy<T>(name, propertyEnum, defaultPropertyValue, effect) {
            @Override
            protected BlockStateContainer func_180661_e() {
                return new BlockStateContainer(this, new IProperty[]{propertyEnum});
            }
        };
    }

    protected BlockDummy(String name, PropertyEnum<E> property, E defaultValue, boolean hasEffect) {
        super(Reference.MOD_ID, Registrar.INSTANCE.getDefaultCreativeTab(), name, Material.field_151589_v);
        this.property = property;
        this.defaultPropertyValue = defaultValue;
        this.subBlocks = EnumSet.allOf(defaultPropertyValue.getClass()).size();
        this.hasEffect = hasEffect;
        ModelRegisterSubscriber.itemBlockToModelRegister.add(this);
        func_149711_c(2.0f);
        setHarvestLevel("pickaxe", 1);
        func_149672_a(SoundType.field_185853_f);
        func_180632_j(func_176194_O().func_177621_b().func_177226_a(property, defaultValue));
        // Building the item block here makes itemBlock non-null for getSubBlocks and
        // registerModels, and it also attaches the metadata override.
        createItemBlock().addOverride();
    }

    /**
     * Every metadata is bound to the same inventory model of the registry name; variants differ
     * only through the property override added in addOverride.
     */
    public void registerModels() {
        final ResourceLocation registryName = getRegistryName();
        for (int i = 0; i < subBlocks; i++) {
            ModelLoader.setCustomModelResourceLocation(createItemBlock(), i, new ModelResourceLocation(registryName, "inventory"));
        }
    }

    public BlockDummy<E>.ItemBlockDummy createItemBlock() {
        if (itemBlock == null)
            itemBlock = new ItemBlockDummy(this);
        return itemBlock;
    }

    /**
     * Scans the enum for the constant whose ordinal equals meta; input out of range, such as 7
     * with four constants or a negative value, falls back to the default value.
     */
    public E getTypeByMeta(int meta) {
        EnumSet<E> set = EnumSet.allOf(defaultPropertyValue.getClass());
        for (E type : set) {
            if (type.ordinal() == meta) {
                return type;
            }
        }
        return defaultPropertyValue;
    }

    protected abstract BlockStateContainer func_180661_e();

    /**
     * Dropped item damage and block metadata both use the ordinal, so a stack's meta maps back to
     * the same variant through the state-from-meta lookup.
     */
    @Override
    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(property).ordinal();
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(property).ordinal();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(property, getTypeByMeta(meta));
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> list) {
        // Lists one stack for each metadata from 0 to subBlocks-1, and only for the tab the item
        // block belongs to.
        if (itemBlock.func_194125_a(tab)) {
            for (int i = 0; i < subBlocks; i++) {
                list.add(new ItemStack(this, 1, i));
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_190948_a(stack, worldIn, tooltip, flagIn);
        String name = func_149739_a();
        int meta = stack.func_77960_j();
        // First adds lines shared by all variants from <name>.desc.0 upward, then variant lines
        // from <name><meta>.desc.0 upward; for meta 2 the second loop reads <name>2.desc.0,
        // <name>2.desc.1 and so on, and each loop stops at the first missing key or after 20
        // lines.
        for (int i = 0; i < 20 && I18n.func_188566_a(String.format("%s.desc.%d", name, i)); i++) {
            tooltip.add(I18n.func_135052_a(String.format("%s.desc.%d", name, i), new Object[0]));
        }
        for (int i = 0; i < 20 && I18n.func_188566_a(String.format("%s%d.desc.%d", name, meta, i)); i++) {
            tooltip.add(I18n.func_135052_a(String.format("%s%d.desc.%d", name, meta, i), new Object[0]));
        }
    }

    @Override
    public boolean isBeaconBase(IBlockAccess worldObj, BlockPos pos, BlockPos beacon) {
        return true;
    }


    public class ItemBlockDummy extends CustomItemBlock {

        public ItemBlockDummy(Block block) {
            super(block, 0, BlockDummy.this.subBlocks);
            func_77627_a(true);
        }

        @SuppressWarnings("unchecked")
        public void addOverride() {
            // Registers an item property named after the enum property in the mod namespace, whose
            // value is the stack metadata, so item models can select variants on it.
            func_185043_a(new ResourceLocation(Reference.MOD_ID, BlockDummy.this.property.func_177701_a()), (stack, worldIn, entityIn) -> stack.func_77960_j());
        }

        @Override
        public int func_77647_b(int damage) {
            return damage;
        }

        @Override
        public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> list) {
            BlockDummy.this.func_149666_a(tab, list);
        }

        @Override
        public boolean func_194125_a(CreativeTabs tab) {
            return super.func_194125_a(tab);
        }

        @Override
        public String func_77667_c(ItemStack stack) {
            // Appends the metadata to the block's unlocalized name, which gives the same
            // <name><meta> prefix that the per-variant tooltip keys use.
            return BlockDummy.this.func_149739_a() + stack.func_77960_j();
        }

        @Override
        public String getRegistryNameSubtype(int subType) {
            return "";
        }

        @Override
        public boolean func_77636_d(ItemStack stack) {
            // The enchantment glint is on or off for all variants together, as set by the create
            // flag.
            return BlockDummy.this.hasEffect;
        }
    }

    @Mod.EventBusSubscriber(modid = Reference.MOD_ID, value = Side.CLIENT)
    public static final class ModelRegisterSubscriber {

        /**
         * Filled by every BlockDummy constructor and read when the client fires
         * ModelRegistryEvent, so blocks must be constructed before that event to get their models
         * bound.
         */
        public static final Set<BlockDummy> itemBlockToModelRegister = new HashSet<>();

        @SubscribeEvent
        public static void onModelRegister(ModelRegistryEvent event) {
            for (BlockDummy block : itemBlockToModelRegister) {
                block.registerModels();
            }
        }
    }
}
