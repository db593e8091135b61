/*
 * Maps a numeric GUI ID and a block position to the element Forge should open: getServerGuiElement
 * builds a Container on the server, and getClientGuiElement builds the matching Gui on the client.
 * Both take the tile at (x, y, z) and switch on the ID. Each returns an element only when the tile
 * is an instance of the class paired with that ID, and null otherwise. The two switches must stay
 * in step, so that a given ID names the same tile class on both sides. All requests go through the
 * one shared INSTANCE.
 */
package com.dravinix.mteu.core.handler;

import com.dravinix.mteu.container.ContainerCobbleGenerator;
import com.dravinix.mteu.container.ContainerDemonicForgery;
import com.dravinix.mteu.container.ContainerEnderFarm;
import com.dravinix.mteu.container.ContainerEuGenerator;
import com.dravinix.mteu.container.ContainerFabricator;
import com.dravinix.mteu.container.ContainerFusionFactory;
import com.dravinix.mteu.container.ContainerRedstoneFarm;
import com.dravinix.mteu.container.ContainerResourceGenerator;
import com.dravinix.mteu.container.ContainerSolarCharger;
import com.dravinix.mteu.container.inworldcrafting.ContainerBurnRecipe;
import com.dravinix.mteu.container.inworldcrafting.ContainerFluidToFluidRecipe;
import com.dravinix.mteu.container.inworldcrafting.ContainerFluidToItemRecipe;
import com.dravinix.mteu.container.rustic.ContainerDryingChamber;
import com.dravinix.mteu.container.rustic.ContainerMechanicalMortar;
import com.dravinix.mteu.gui.GuiCobbleGenerator;
import com.dravinix.mteu.gui.GuiDemonicForgery;
import com.dravinix.mteu.gui.GuiEnderFarm;
import com.dravinix.mteu.gui.GuiEuGenerator;
import com.dravinix.mteu.gui.GuiGearFabricator;
import com.dravinix.mteu.gui.GuiFusionFactory;
import com.dravinix.mteu.gui.GuiPlateFabricator;
import com.dravinix.mteu.gui.GuiRedstoneFarm;
import com.dravinix.mteu.gui.GuiResourceGenerator;
import com.dravinix.mteu.gui.GuiSolarCharger;
import com.dravinix.mteu.gui.inworldcrafting.GuiBurnRecipe;
import com.dravinix.mteu.gui.inworldcrafting.GuiFluidToFluidRecipe;
import com.dravinix.mteu.gui.inworldcrafting.GuiFluidToItemRecipe;
import com.dravinix.mteu.gui.rustic.GuiDryingChamber;
import com.dravinix.mteu.gui.rustic.GuiMechanicalMortar;
import com.dravinix.mteu.tile.TileCobbleGenerator;
import com.dravinix.mteu.tile.TileDemonicForgery;
import com.dravinix.mteu.tile.TileEnderFarm;
import com.dravinix.mteu.tile.TileEuGenerator;
import com.dravinix.mteu.tile.TileFabricator;
import com.dravinix.mteu.tile.TileFusionFactory;
import com.dravinix.mteu.tile.TileRedstoneFarm;
import com.dravinix.mteu.tile.TileResourceGenerator;
import com.dravinix.mteu.tile.TileSolarCharger;
import com.dravinix.mteu.tile.inworldcrafting.TileBurnRecipe;
import com.dravinix.mteu.tile.inworldcrafting.TileFluidToFluidRecipe;
import com.dravinix.mteu.tile.inworldcrafting.TileFluidToItemRecipe;
import com.dravinix.mteu.tile.rustic.TileDryingChamber;
import com.dravinix.mteu.tile.rustic.TileMechanicalMortar;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Implements Forge's IGuiHandler, whose two methods Forge calls with the ID given when a player
 * opens a GUI. The class holds no fields besides INSTANCE, so that one object can serve every
 * request.
 */
public class GuiHandler implements IGuiHandler {
    public static final GuiHandler INSTANCE = new GuiHandler();

    /**
     * Private, so INSTANCE stays the only instance of this class.
     */
    private GuiHandler() {
    }

    /**
     * Server side: builds the Container for the ID and tile. It returns null when the ID is
     * unknown, or when the tile at the position is missing or of another class.
     */
    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {

        // If te is null, each instanceof test below is false, so the call ends in return null
        // rather than failing on a cast.
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));

        // IDs 0 to 13 each pair with one tile class. An unknown ID, or a tile that does not match
        // its ID, produces null.
        switch (ID) {
            // Each case tests the tile's class before the cast, so a tile of another type never
            // reaches a constructor and no ClassCastException can occur; break then leads to
            // return null.
            case 0:
                if (te instanceof TileSolarCharger)
                    return new ContainerSolarCharger(player, (TileSolarCharger)te);
                break;
            case 1:
                if (te instanceof TileCobbleGenerator)
                    return new ContainerCobbleGenerator(player, (TileCobbleGenerator)te);
                break;
            case 2:
                if (te instanceof TileEnderFarm)
                    return new ContainerEnderFarm(player, (TileEnderFarm)te);
                break;
            case 3:
                if (te instanceof TileRedstoneFarm)
                    return new ContainerRedstoneFarm(player, (TileRedstoneFarm)te);
                break;
            case 4:
                if (te instanceof TileResourceGenerator)
                    return new ContainerResourceGenerator(player, (TileResourceGenerator) te);
                break;
            case 5:
                if (te instanceof TileDemonicForgery)
                    return new ContainerDemonicForgery(player, (TileDemonicForgery) te);
                break;
            // Here any TileFabricator gets the one ContainerFabricator, while the client side
            // splits ID 6 by tile type.
            case 6:
                if (te instanceof TileFabricator)
                    return new ContainerFabricator(player, (TileFabricator) te);
                break;
            case 7:
                if (te instanceof TileFusionFactory)
                    return new ContainerFusionFactory(player, (TileFusionFactory) te);
                break;
            case 8:
                if (te instanceof TileBurnRecipe)
                    return new ContainerBurnRecipe(player, (TileBurnRecipe) te);
                break;
            case 9:
                if (te instanceof TileFluidToFluidRecipe)
                    return new ContainerFluidToFluidRecipe(player, (TileFluidToFluidRecipe) te);
                break;
            case 10:
                if (te instanceof TileFluidToItemRecipe)
                    return new ContainerFluidToItemRecipe(player, (TileFluidToItemRecipe) te);
                break;
            case 11:
                if (te instanceof TileDryingChamber)
                    return new ContainerDryingChamber(player, (TileDryingChamber) te);
                break;
            case 12:
                if (te instanceof TileMechanicalMortar)
                    return new ContainerMechanicalMortar(player, (TileMechanicalMortar) te);
                break;
            // 13 is the highest ID handled. A new machine needs a new case here and at the same
            // number in getClientGuiElement, or the two sides would disagree about that ID.
            case 13:
                if (te instanceof TileEuGenerator)
                    return new ContainerEuGenerator(player, (TileEuGenerator) te);
                break;
        }

        // Reached for IDs outside 0 to 13 and for a tile that failed its case's check; a null
        // result means no container is made for the request.
        return null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {

        // Same lookup as on the server, but it runs against the world passed in on the client, so
        // the tile must exist there too for a screen to open.
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));

        switch (ID) {
            case 0:
                if (te instanceof TileSolarCharger)
                    return new GuiSolarCharger(player, (TileSolarCharger) te);
                break;
            case 1:
                if (te instanceof TileCobbleGenerator)
                    return new GuiCobbleGenerator(player, (TileCobbleGenerator) te);
                break;
            case 2:
                if (te instanceof TileEnderFarm)
                    return new GuiEnderFarm(player, (TileEnderFarm) te);
                break;
            case 3:
                if (te instanceof TileRedstoneFarm)
                    return new GuiRedstoneFarm(player, (TileRedstoneFarm) te);
                break;
            case 4:
                if (te instanceof TileResourceGenerator)
                    return new GuiResourceGenerator(player, (TileResourceGenerator) te);
                break;
            case 5:
                if (te instanceof TileDemonicForgery)
                    return new GuiDemonicForgery(player, (TileDemonicForgery)te);
                break;
            // ID 6 chooses the screen by tile type: a TileGearFabricator gets GuiGearFabricator
            // and a TilePlateFabricator gets GuiPlateFabricator. A TileFabricator of neither type
            // breaks out to return null. Both screens receive the tile cast to TileFabricator.
            case 6:
                if (te instanceof TileFabricator.TileGearFabricator)
                    return new GuiGearFabricator(player, (TileFabricator)te);
                if (te instanceof TileFabricator.TilePlateFabricator)
                    return new GuiPlateFabricator(player, (TileFabricator)te);
                break;
            case 7:
                if (te instanceof TileFusionFactory)
                    return new GuiFusionFactory(player, (TileFusionFactory)te);
                break;
            case 8:
                if (te instanceof TileBurnRecipe)
                    return new GuiBurnRecipe(player, (TileBurnRecipe) te);
                break;
            case 9:
                if (te instanceof TileFluidToFluidRecipe)
                    return new GuiFluidToFluidRecipe(player, (TileFluidToFluidRecipe) te);
                break;
            case 10:
                if (te instanceof TileFluidToItemRecipe)
                    return new GuiFluidToItemRecipe(player, (TileFluidToItemRecipe) te);
                break;
            case 11:
                if (te instanceof TileDryingChamber)
                    return new GuiDryingChamber(player, (TileDryingChamber) te);
                break;
            case 12:
                if (te instanceof TileMechanicalMortar)
                    return new GuiMechanicalMortar(player, (TileMechanicalMortar) te);
                break;
            case 13:
                if (te instanceof TileEuGenerator)
                    return new GuiEuGenerator(player, (TileEuGenerator) te);
                break;
        }

        // Same fallback as the server side: an unmatched ID or tile yields null, so no screen is
        // built.
        return null;
    }
}
