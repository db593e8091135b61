/*
 * Contract a generator kind fulfils: a base output, a power value computed per tile from that tile
 * and the world, model building, client-side tooltip lines, and a collection of ResourceLocation
 * types. It extends IWorldPowerMultiplier, so each implementation must also supply that
 * interface's methods.
 */
package com.dravinix.mteu.core.generator.base;

import com.dravinix.mteu.tile.generator.base.TilePassiveGeneratorMk;
import com.rwtema.extrautils2.backend.model.BoxModel;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;

import java.util.Collection;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface Generator extends IWorldPowerMultiplier {

    float basePowerGen();

    /**
     * The implementations here return 0 when their placement condition fails, and otherwise
     * basePowerGen() or a fraction or multiple of it.
     */
    float getPowerLevel(TilePassiveGeneratorMk generator, World world);

    void createModel(BoxModel model, boolean placed, String suffix);

    @SideOnly(Side.CLIENT)
    void addInformation(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced);

    Collection<ResourceLocation> getTypes();

}
