/*
 * Contract for a generator type that combines tile entity creation with the same power, model and
 * tooltip methods found on Generator. It exposes a Generator through getGenerator().
 */
package com.dravinix.mteu.core.generator.base;

import com.dravinix.mteu.tile.generator.base.TilePassiveGeneratorMk;
import com.rwtema.extrautils2.backend.model.BoxModel;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface GeneratorType {

    float getPowerLevel(TilePassiveGeneratorMk gen, World world);

    void createModel(BoxModel model, boolean placed, String suffix);

    /**
     * Creates the tile entity for the given world. getPowerLevel receives a TilePassiveGeneratorMk
     * rather than a plain TileEntity.
     */
    TileEntity createTileEntity(World world);

    @SideOnly(Side.CLIENT)
    void addInformation(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced);

    Generator getGenerator();

}
