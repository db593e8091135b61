/*
 * Installs upgrade items into a machine's tile entity or opens its GUI when the block is activated
 * on the server; subclasses supply only the GUI id.
 */
package com.dravinix.mteu.block;

import com.dravinix.mteu.item.upgrades.ItemMTEUUpgrade;
import com.dravinix.mteu.registry.Registrar;
import com.dravinix.mteu.tile.base.TileEntityUpgrade;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.block.tileBlock.BlockWithComponent;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;

public abstract class BlockMachineBase<T extends TileWithComponent> extends BlockWithComponent<T> {

    public BlockMachineBase(String modId, CreativeTabs creativeTabs, String name, Material materialIn) {
        super(modId, creativeTabs, name, materialIn);
    }

    /**
     * Passed to openGui with the Registrar mod id and the block coordinates, so each subclass
     * picks its screen.
     */
    protected abstract int getGuiId();

    /**
     * Returns true on every path, even when func_70093_af on the player is true and nothing
     * happens.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Only execute on the server
        if (worldIn.field_72995_K) {
            return true;
        }

        if (!playerIn.func_70093_af()) {
            ItemStack is = playerIn.func_184586_b(hand);
            // A non-upgrade item, or an upgrade over a tile that is not a TileEntityUpgrade, falls
            // through to openGui.
            if (is.func_77973_b() instanceof ItemMTEUUpgrade) {
                TileEntity te = worldIn.func_175625_s(pos);
                if (te instanceof TileEntityUpgrade) {
                    insertUpgradeWithFeedback(worldIn, pos, (TileEntityUpgrade) te, playerIn, hand);
                    // Returning here skips openGui, so inserting never also opens the screen.
                    return true;
                }
            }

            playerIn.openGui(Registrar.INSTANCE.getModId(), getGuiId(), worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }
}
