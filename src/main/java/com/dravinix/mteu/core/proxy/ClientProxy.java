/*
 * Client-side proxy. It adds a block event listener and, after the common post-init work,
 * registers grass tinting for grass resource generators, resource item colors and JEI multiblock
 * entries.
 */
package com.dravinix.mteu.core.proxy;

import com.dravinix.mteu.block.BlockResourceGenerator;
import com.dravinix.mteu.core.integration.extrautils2.BlockPlantModifier;
import com.dravinix.mteu.core.integration.jei.JeiHandler;
import com.dravinix.mteu.item.ItemResourceBase;
import com.dravinix.mteu.registry.RegistrarHolder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.world.ColorizerGrass;
import net.minecraft.world.biome.BiomeColorHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

    @Override
    public void registerEvents() {
        // Base registration runs first, then BlockPlantModifier is added to the Forge event bus as
        // a client-only listener.
        super.registerEvents();
        MinecraftForge.EVENT_BUS.register(new BlockPlantModifier());
    }

    @Override
    public void postInit() {
        super.postInit();
        // With both a world and a position, the biome color is used. If either is missing, the
        // color comes from ColorizerGrass with the fixed inputs 0.5 and 1.0.
        IBlockColor grassColor = (state, worldIn, pos, tintIndex) ->
                worldIn != null && pos != null ? BiomeColorHelper.func_180286_a(worldIn, pos)
                        : ColorizerGrass.func_77480_a(0.5D, 1.0D);

        BlockColors blockColors = Minecraft.func_71410_x().func_184125_al();
        ItemColors itemColors = Minecraft.func_71410_x().getItemColors();

        // Only generators whose type is GRASS get the block and item tint.
        for (BlockResourceGenerator resourceGenerator : RegistrarHolder.resourceGenerators)
            if (resourceGenerator.getType() == BlockResourceGenerator.EnumResource.GRASS) {
                blockColors.func_186722_a(grassColor, resourceGenerator);
                // Item stacks have no world or position, so passing nulls always selects the fixed
                // fallback color.
                itemColors.func_186731_a((stack, tintIndex) -> grassColor.func_186720_a(null, null, null, tintIndex), resourceGenerator);
            }

        ItemResourceBase.ResourceHandler.onColorRegister();

        JeiHandler.registerXUMultiblocks();
    }
}
