/*
 * Defines a half-height block whose TileSolarCharger holds at most one lamp in a one-slot
 * inventory, with a lamp state property that mirrors whether the slot is filled. A plain
 * right-click with a lamp inserts one from the held stack and sets the property. Sneaking with an
 * empty hand takes the lamp back out and clears the property. A plain click with anything else
 * opens a GUI. The property drives both the collision box and the metadata, so the click handler
 * always changes the inventory and the state together.
 */
package com.dravinix.mteu.block;

import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.dravinix.mteu.tile.TileSolarCharger;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.block.tileBlock.BlockWithComponent;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;

public class BlockSolarCharger extends BlockWithComponent<TileSolarCharger> {
    /**
     * Bounds without a lamp: full width and depth, 0.5625 high.
     */
    public static final AxisAlignedBB BOUNDING = new AxisAlignedBB(0, 0, 0, 1, 0.5625, 1);
    /**
     * Full cube, used while a lamp is present.
     */
    public static final AxisAlignedBB BOUNDING_LAMP = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
    /**
     * True while a lamp sits in the charger; stored as metadata and kept in step with the tile
     * inventory by the click handler.
     */
    public static final PropertyBool PROPERTY_LAMP = PropertyBool.func_177716_a("lamp");

    public BlockSolarCharger(String name) {
        super(Registrar.INSTANCE.getModId(), Registrar.INSTANCE.getDefaultCreativeTab(), name, Material.field_151573_f);
        this.tileProvider = TileSolarCharger::new;
        this.func_149711_c(3);
        // Newly placed chargers start without a lamp.
        this.func_180632_j(this.func_176223_P().func_177226_a(PROPERTY_LAMP, false));
    }

    public void func_190948_a(ItemStack stack, @javax.annotation.Nullable World worldIn, List<String> tooltip, ITooltipFlag advanced) {
        super.func_190948_a(stack, worldIn, tooltip, advanced);
        // Keys take the form <unlocalized name>.tip.N. If keys exist for 0, 1 and 3, only rows 0
        // and 1 show, because the loop stops at the gap; at most indices 0 to 19 are read.
        String unlocalizedName = this.func_149739_a();

        // Tooltip rows are read until the first missing translation key
        for(int i = 0; i < 20 && I18n.func_188566_a(unlocalizedName + ".tip." + i); ++i) {
            tooltip.add(I18n.func_135052_a(unlocalizedName + ".tip." + i, new Object[0]));
        }
    }

    /**
     * Runs the parent first, then forwards placement to the tile; returns quietly if the tile at
     * the position is missing or of another type.
     */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        if (!(tileEntity instanceof TileSolarCharger)) {
            return;
        }
        TileSolarCharger tileSolarCharger = (TileSolarCharger) tileEntity;
        tileSolarCharger.onBlockPlacedBy(worldIn, pos, state, placer, stack);
    }

    /**
     * On the client this returns true without acting, so inventory and state change only on the
     * server. On the server it returns false whenever nothing was done.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        if (worldIn.field_72995_K) {
            return true;
        }
        ItemStack heldItem = playerIn.func_184614_ca();

        // Sneaking with an empty hand removes the lamp. Sneaking while holding anything does
        // nothing and returns false.
        if (playerIn.func_70093_af()) {
            if (!heldItem.func_190926_b()) {
                return false;
            }

            TileEntity tile = worldIn.func_175625_s(pos);
            if (!(tile instanceof TileSolarCharger)) {
                return false;
            }

            TileSolarCharger tileCharger = (TileSolarCharger) tile;
            CommonInventory inventorySolar = tileCharger.getInventorySolar();
            if (inventorySolar.isEmpty()) {
                return false;
            }

            // Takes one item from slot 0 and gives it to the player.
            ItemStack itemStack = inventorySolar.extractItem(0, 1, false, true);
            playerIn.func_191521_c(itemStack);
            // Clearing the property shrinks the box back to half height, matching the now-empty
            // slot.
            worldIn.func_175656_a(pos, state.func_177226_a(PROPERTY_LAMP, false));
        } else {
            // A non-sneaking click with a lamp fills the slot; any other held item, or none, falls
            // through to the GUI.
            if (heldItem.func_77973_b() == RegistrarHolder.lamp) {

                TileEntity tile = worldIn.func_175625_s(pos);
                if (!(tile instanceof TileSolarCharger)) {
                    return false;
                }

                TileSolarCharger tileCharger = (TileSolarCharger) tile;
                CommonInventory inventorySolar = tileCharger.getInventorySolar();
                // An occupied slot refuses a second lamp, so this path never puts more than one
                // lamp in the slot.
                if (!inventorySolar.isEmpty()) {
                    return false;
                }

                // One lamp of the held stack goes into the one-lamp slot; the rest stays in hand.
                ItemStack stackCopy = heldItem.func_77946_l();
                stackCopy.func_190920_e(1);
                // Holding 5 lamps, the copy is set to 1, the held stack drops to 4, and the copy
                // goes into the slot.
                heldItem.func_190918_g(1);
                inventorySolar.insertItem(stackCopy, false, true);

                // Marks the lamp as present, which also switches the box to the full cube.
                worldIn.func_175656_a(pos, state.func_177226_a(PROPERTY_LAMP, true));
                return true;
            }

            // Opens GUI id 0 of mod "mteu" at this block's coordinates.
            playerIn.openGui("mteu", 0, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }


        return true;
    }


    public void getDrops(NonNullList<ItemStack> output, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        // Builds the tile through the provider set in the constructor.
        return this.tileProvider.apply(world, state);
    }

    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    public AxisAlignedBB func_185496_a(IBlockState blockState, IBlockAccess world, BlockPos pos) {
        // Chooses the collision box from the lamp property.
        return blockState.func_177229_b(PROPERTY_LAMP) ? BOUNDING_LAMP : BOUNDING;
    }

    /**
     * Reports false because the half-height box does not fill the cube.
     */
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    /**
     * Metadata 1 means a lamp is present and 0 means none.
     */
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(PROPERTY_LAMP) ? 1 : 0;
    }

    public IBlockState func_176203_a(int meta) {
        // Any meta other than 1 reads back as no lamp.
        return this.func_176223_P().func_177226_a(PROPERTY_LAMP, meta == 1);
    }

    protected BlockStateContainer func_180661_e() {
        // Lamp is the only state property, which fits the single bit used in metadata.
        return new BlockStateContainer(this, new IProperty[] { PROPERTY_LAMP });
    }
}
