/*
 * Drives the mod's registration steps through the IRegistrarWrapper callbacks. preInit loads and
 * registers the two BlockEntry passive generators, sets up upgrade types with this wrapper's
 * registrar, and adds a client energy component. initBlocks and initItems construct blocks and
 * items and store them in RegistrarHolder, and initBlocks also seeds the default soil recipes for
 * both farms. initTileEntity registers tile classes under ids that combine the mod id with a tile
 * name. The blocks and tiles for inworldcrafting and rustic use the same Loader.isModLoaded checks
 * in initBlocks and initTileEntity, so each optional block and its tile are always registered
 * together.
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
import com.dravinix.mteu.block.generator.BlockSolarGenerator;
import com.dravinix.mteu.block.generator.BlockSolarGeneratorMk2;
import com.dravinix.mteu.block.generator.BlockSolarGeneratorMk3;
import com.dravinix.mteu.block.inworldcrafting.BlockBurnTransformer;
import com.dravinix.mteu.block.inworldcrafting.BlockFluidToFluidTransformer;
import com.dravinix.mteu.block.inworldcrafting.BlockFluidToItemTransformer;
import com.dravinix.mteu.block.property.EnumBlockFabricatorBooster;
import com.dravinix.mteu.block.rustic.BlockDryingChamber;
import com.dravinix.mteu.block.rustic.BlockMechanicalMortar;
import com.dravinix.mteu.item.ItemChargerLamp;
import com.dravinix.mteu.item.ItemResource;
import com.dravinix.mteu.item.upgrades.ItemMTEUUpgrade;
import com.dravinix.mteu.item.upgrades.UpgradeTypes;
import com.dravinix.mteu.recipes.fabricator.RecipeFabricatorHandler;
import com.dravinix.mteu.tile.TileCobbleGenerator;
import com.dravinix.mteu.tile.TileDemonicForgery;
import com.dravinix.mteu.tile.TileEnderFarm;
import com.dravinix.mteu.tile.TileEuGenerator;
import com.dravinix.mteu.tile.TileFabricator;
import com.dravinix.mteu.tile.TileFusionFactory;
import com.dravinix.mteu.tile.TileRedstoneFarm;
import com.dravinix.mteu.tile.TileResourceGenerator;
import com.dravinix.mteu.tile.TileSolarCharger;
import com.dravinix.mteu.tile.component.ClientEnergyStorageComponent;
import com.dravinix.mteu.tile.generator.TileSolarGenerator;
import com.dravinix.mteu.tile.generator.TileSolarGeneratorMk2;
import com.dravinix.mteu.tile.generator.TileSolarGeneratorMk3;
import com.dravinix.mteu.tile.inworldcrafting.TileBurnRecipe;
import com.dravinix.mteu.tile.inworldcrafting.TileFluidToFluidRecipe;
import com.dravinix.mteu.tile.inworldcrafting.TileFluidToItemRecipe;
import com.dravinix.mteu.tile.rustic.TileDryingChamber;
import com.dravinix.mteu.tile.rustic.TileMechanicalMortar;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.GameRegistry;

import ru.nikitavov.starngelib.api.registry.IRegistrar;
import ru.nikitavov.starngelib.api.registry.IRegistrarWrapper;
import ru.nikitavov.starngelib.core.component.ComponentHandler;

public class RegistrarWrapper implements IRegistrarWrapper {

    public static final RegistrarWrapper INSTANCE = new RegistrarWrapper();

    @Override
    public void preInit()
    {
        // The first access to RegistrarHolder here runs its static initializer, so both entries
        // exist. Both entries run preInitLoad before either runs preInitRegister.
        RegistrarHolder.passiveGeneratorMk2.preInitLoad();
        RegistrarHolder.passiveGeneratorMk3.preInitLoad();

        RegistrarHolder.passiveGeneratorMk2.preInitRegister();
        RegistrarHolder.passiveGeneratorMk3.preInitRegister();

        // UpgradeTypes receives the same Registrar.INSTANCE that getRegistrar returns.
        UpgradeTypes.init(getRegistrar());
        // The component class is added under the key "syncForgeEnergy".
        ComponentHandler.addComponent(ClientEnergyStorageComponent.class, "syncForgeEnergy");
    }

    @Override
    public void initBlocks()
    {
        // The constructor strings are registry names. Most tile ids in initTileEntity prefix them
        // with "tile_", for example "solar_charger" becomes "tile_solar_charger". The solar mills
        // break this pattern and use "tile_solar_generator" names.
        RegistrarHolder.charger = new BlockSolarCharger("solar_charger");
        RegistrarHolder.cobbleGenerator = new BlockCobbleGenerator("volcanic_compressor");

        RegistrarHolder.enderFarm = new BlockEnderFarm("farm_ender_lily");
        // Each farm's SoilType defaults are seeded right after its block is created, in this same
        // callback.
        TileEnderFarm.SoilType.initDefaultRecipes();

        RegistrarHolder.redstoneFarm = new BlockRedstoneFarm("farm_redstone_orchid");
        TileRedstoneFarm.SoilType.initDefaultRecipes();

        // Gear and plate fabricators are told apart only by EnumFabricatorType. Their tiles are
        // registered as separate classes, TileGearFabricator and TilePlateFabricator.
        RegistrarHolder.gearFabricator = new BlockFabricator("gear_fabricator", RecipeFabricatorHandler.EnumFabricatorType.GEAR);
        RegistrarHolder.plateFabricator = new BlockFabricator("plate_fabricator", RecipeFabricatorHandler.EnumFabricatorType.PLATE);
        RegistrarHolder.fabricatorBooster = new BlockFabricatorBooster("fabricator_booster", EnumBlockFabricatorBooster.TIER_I, false);

        RegistrarHolder.fusionFactory = new BlockFusionFactory("fusion_factory");
        RegistrarHolder.demonicForgery = new BlockDemonicForgery("demonic_forgery");

        RegistrarHolder.solarGenerator = new BlockSolarGenerator("solar_mill");
        // The only block here constructed without a name argument.
        RegistrarHolder.euGenerator = new BlockEuGenerator();
        RegistrarHolder.solarGeneratorMk2 = new BlockSolarGeneratorMk2("solar_mill_mk2");
        RegistrarHolder.solarGeneratorMk3 = new BlockSolarGeneratorMk3("solar_mill_mk3");

        RegistrarHolder.resourceGenerators = BlockResourceGenerator.getRegisterItems();

        // When "inworldcrafting" is absent, these RegistrarHolder fields stay null. initTileEntity
        // skips their tiles with the same check.
        if(Loader.isModLoaded("inworldcrafting"))
        {
            RegistrarHolder.blockBurnTransformer = new BlockBurnTransformer("iwc_block_burn");
            RegistrarHolder.fluidToFluidTransformer = new BlockFluidToFluidTransformer("iwc_fluid_to_fluid");
            RegistrarHolder.fluidToItemTransformer = new BlockFluidToItemTransformer("iwc_fluid_to_item");
        }

        // The same guard pattern applies for "rustic": the two blocks and, in initTileEntity,
        // their two tiles.
        if(Loader.isModLoaded("rustic"))
        {
            RegistrarHolder.dryingChamber = new BlockDryingChamber("rustic_drying_chamber");
            RegistrarHolder.mechanicalMortar = new BlockMechanicalMortar("rustic_mechanical_mortar");
        }

    }

    @Override
    public void initItems()
    {
        RegistrarHolder.lamp = new ItemChargerLamp("charger_lamp");
        RegistrarHolder.upgrade = new ItemMTEUUpgrade();

        // Stored in a field typed ItemResourceBase.
        RegistrarHolder.resource = new ItemResource("resource", 9);
    }

    /**
     * Registers no fluids.
     */
    @Override
    public void initFluids()
    {

    }

    @Override
    public void initTileEntity()
    {
        // Each id is a ResourceLocation built from the mod id and a tile name, giving for example
        // "mteu:tile_solar_charger". Changing a name string changes the id registered for that
        // class.
        GameRegistry.registerTileEntity(TileSolarCharger.class, new ResourceLocation(getRegistrar().getModId(), "tile_solar_charger"));
        GameRegistry.registerTileEntity(TileCobbleGenerator.class, new ResourceLocation(getRegistrar().getModId(), "tile_volcanic_compressor"));
        GameRegistry.registerTileEntity(TileEnderFarm.class, new ResourceLocation(getRegistrar().getModId(), "tile_farm_ender_lily"));
        GameRegistry.registerTileEntity(TileRedstoneFarm.class, new ResourceLocation(getRegistrar().getModId(), "tile_farm_redstone_orchid"));

        GameRegistry.registerTileEntity(TileResourceGenerator.class, new ResourceLocation(getRegistrar().getModId(), "tile_resource_generator"));
        GameRegistry.registerTileEntity(TileDemonicForgery.class, new ResourceLocation(getRegistrar().getModId(), "tile_demonic_forgery"));

        GameRegistry.registerTileEntity(TileFabricator.TileGearFabricator.class, new ResourceLocation(getRegistrar().getModId(), "tile_gear_fabricator"));
        GameRegistry.registerTileEntity(TileFabricator.TilePlateFabricator.class, new ResourceLocation(getRegistrar().getModId(), "tile_plate_fabricator"));
        GameRegistry.registerTileEntity(TileFusionFactory.class, new ResourceLocation(getRegistrar().getModId(), "tile_fusion_factory"));

        GameRegistry.registerTileEntity(TileSolarGenerator.class, new ResourceLocation(getRegistrar().getModId(), "tile_solar_generator"));
        GameRegistry.registerTileEntity(TileEuGenerator.class, new ResourceLocation(getRegistrar().getModId(), "tile_eu_generator"));
        GameRegistry.registerTileEntity(TileSolarGeneratorMk2.class, new ResourceLocation(getRegistrar().getModId(), "tile_solar_generator_mk2"));
        GameRegistry.registerTileEntity(TileSolarGeneratorMk3.class, new ResourceLocation(getRegistrar().getModId(), "tile_solar_generator_mk3"));

        // Mirrors the check in initBlocks, so tiles for inworldcrafting are registered only when
        // their blocks were created.
        if(Loader.isModLoaded("inworldcrafting"))
        {
            GameRegistry.registerTileEntity(TileBurnRecipe.class, new ResourceLocation(getRegistrar().getModId(), "tile_iwc_block_burn"));
            GameRegistry.registerTileEntity(TileFluidToFluidRecipe.class, new ResourceLocation(getRegistrar().getModId(), "tile_iwc_fluid_to_fluid"));
            GameRegistry.registerTileEntity(TileFluidToItemRecipe.class, new ResourceLocation(getRegistrar().getModId(), "tile_iwc_fluid_to_item"));
        }

        if(Loader.isModLoaded("rustic"))
        {
            GameRegistry.registerTileEntity(TileDryingChamber.class, new ResourceLocation(getRegistrar().getModId(), "tile_rustic_drying_chamber"));
            GameRegistry.registerTileEntity(TileMechanicalMortar.class, new ResourceLocation(getRegistrar().getModId(), "tile_rustic_mechanical_mortar"));
        }
    }

    @Override
    public IRegistrar getRegistrar() { return Registrar.INSTANCE; }
}
