/*
 * Static holder for the mod's block and item instances. RegistrarWrapper assigns most fields in
 * initBlocks and initItems, so those fields are null until then. The two passive generator entries
 * are created instead in the static initializer, which runs when the class is first accessed.
 * Because of this, they already exist when RegistrarWrapper.preInit calls preInitLoad on them. The
 * @Nullable fields stay null unless the mod they belong to is loaded.
 */
package com.dravinix.mteu.registry;

import com.dravinix.mteu.block.BlockCobbleGenerator;
import com.dravinix.mteu.block.BlockDemonicForgery;
import com.dravinix.mteu.block.BlockEnderFarm;
import com.dravinix.mteu.block.BlockEuGenerator;
import com.dravinix.mteu.block.BlockFabricator;
import com.dravinix.mteu.block.BlockFabricatorBooster;
import com.dravinix.mteu.block.BlockFusionFactory;
import com.dravinix.mteu.block.BlockRedstoneFarm;
import com.dravinix.mteu.block.BlockResourceGenerator;
import com.dravinix.mteu.block.BlockSolarCharger;
import com.dravinix.mteu.block.MteuItemBlock;
import com.dravinix.mteu.block.generator.BlockPassiveGeneratorMk2;
import com.dravinix.mteu.block.generator.BlockPassiveGeneratorMk3;
import com.dravinix.mteu.block.generator.BlockSolarGenerator;
import com.dravinix.mteu.block.generator.BlockSolarGeneratorMk2;
import com.dravinix.mteu.block.generator.BlockSolarGeneratorMk3;
import com.dravinix.mteu.block.inworldcrafting.BlockBurnTransformer;
import com.dravinix.mteu.block.inworldcrafting.BlockFluidToFluidTransformer;
import com.dravinix.mteu.block.inworldcrafting.BlockFluidToItemTransformer;
import com.dravinix.mteu.block.rustic.BlockDryingChamber;
import com.dravinix.mteu.block.rustic.BlockMechanicalMortar;
import com.dravinix.mteu.item.ItemChargerLamp;
import com.dravinix.mteu.item.ItemResourceBase;
import com.dravinix.mteu.item.upgrades.ItemMTEUUpgrade;
import com.dravinix.mteu.tile.generator.TilePassiveGeneratorMk2;
import com.dravinix.mteu.tile.generator.TilePassiveGeneratorMk3;
import com.google.common.collect.ImmutableList;
import com.rwtema.extrautils2.backend.entries.BlockClassEntry;
import com.rwtema.extrautils2.backend.entries.BlockEntry;

import javax.annotation.Nullable;

public class RegistrarHolder
{
    public static BlockSolarCharger charger;
    public static BlockCobbleGenerator cobbleGenerator;
    public static BlockEnderFarm enderFarm;
    public static BlockRedstoneFarm redstoneFarm;
    public static BlockDemonicForgery demonicForgery;

    /**
     * Both fabricators share BlockFabricator and differ only by the EnumFabricatorType passed in
     * initBlocks.
     */
    public static BlockFabricator gearFabricator;
    public static BlockFabricator plateFabricator;
    public static BlockFusionFactory fusionFactory;
    public static BlockSolarGenerator solarGenerator;
    public static BlockEuGenerator euGenerator;
    public static BlockSolarGeneratorMk2 solarGeneratorMk2;
    public static BlockSolarGeneratorMk3 solarGeneratorMk3;

    public static BlockFabricatorBooster fabricatorBooster;

    /**
     * Taken from BlockResourceGenerator.getRegisterItems. The tile class TileResourceGenerator is
     * registered once for all of them.
     */
    public static ImmutableList<BlockResourceGenerator> resourceGenerators;

    public static ItemChargerLamp lamp;
    public static ItemMTEUUpgrade upgrade;

    public static ItemResourceBase resource;

    /**
     * Assigned only when "inworldcrafting" is loaded, as are the next two fields.
     */
    @Nullable
    public static BlockBurnTransformer blockBurnTransformer;

    @Nullable
    public static BlockFluidToFluidTransformer fluidToFluidTransformer;

    @Nullable
    public static BlockFluidToItemTransformer fluidToItemTransformer;

    /**
     * Assigned only when "rustic" is loaded, as is mechanicalMortar.
     */
    @Nullable
    public static BlockDryingChamber dryingChamber;

    @Nullable
    public static BlockMechanicalMortar mechanicalMortar;

    /**
     * Unlike the other fields, these hold BlockEntry wrappers rather than blocks, and they are set
     * up through preInitLoad and preInitRegister in preInit.
     */
    public static BlockEntry<BlockPassiveGeneratorMk2> passiveGeneratorMk2;

    public static BlockEntry<BlockPassiveGeneratorMk3> passiveGeneratorMk3;


    static
    {
        // Each entry pairs its block class with its tile class and uses MteuItemBlock as its item
        // class. The raw BlockClassEntry is assigned to a typed BlockEntry field.
        passiveGeneratorMk2 = new BlockClassEntry(BlockPassiveGeneratorMk2.class, new Class[] {TilePassiveGeneratorMk2.class}).setItemClass(MteuItemBlock.class);

        passiveGeneratorMk3 = new BlockClassEntry(BlockPassiveGeneratorMk3.class, new Class[] {TilePassiveGeneratorMk3.class}).setItemClass(MteuItemBlock.class);
    }
}
