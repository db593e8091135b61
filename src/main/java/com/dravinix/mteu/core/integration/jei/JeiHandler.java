/*
 * A JEI plugin that registers this mod's recipe categories, then their recipes, catalysts and GUI
 * click areas, adding Rustic and In World Crafting links only when those mods are loaded. JEI
 * calls registerCategories before register, so every category a register step fills already
 * exists. registerXUMultiblocks is static and client-only; it registers a two-block Extra
 * Utilities structure pattern built from this mod's solar generator and a solar panel block state,
 * printing debug lines only in dev runs or for listed players.
 */
package com.dravinix.mteu.core.integration.jei;

import com.chocohead.advsolar.common.registry.TileEntityRegistry;
import com.dravinix.mteu.MoreThanExtraUtils;
import com.dravinix.mteu.block.generator.BlockSolarGenerator;
import com.dravinix.mteu.core.integration.jei.category.CategoryDemonicIngot;
import com.dravinix.mteu.core.integration.jei.category.CategoryEnderLilyFarm;
import com.dravinix.mteu.core.integration.jei.category.CategoryFabricator;
import com.dravinix.mteu.core.integration.jei.category.CategoryFusionFactory;
import com.dravinix.mteu.core.integration.jei.category.CategoryRedstoneOrchidFarm;
import com.dravinix.mteu.gui.inworldcrafting.GuiBurnRecipe;
import com.dravinix.mteu.gui.inworldcrafting.GuiFluidToFluidRecipe;
import com.dravinix.mteu.gui.inworldcrafting.GuiFluidToItemRecipe;
import com.dravinix.mteu.gui.rustic.GuiDryingChamber;
import com.dravinix.mteu.gui.rustic.GuiMechanicalMortar;
import com.dravinix.mteu.recipes.fabricator.RecipeFabricatorHandler;
import com.dravinix.mteu.registry.RegistrarHolder;
import com.google.common.collect.ImmutableMap;
import com.rwtema.extrautils2.structure.PatternRecipe;

import ic2.core.block.BlockTileEntity;
import ic2.core.ref.MetaTeBlock;

import java.util.Collection;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@JEIPlugin
public class JeiHandler implements IModPlugin {

	@Override
	public void registerCategories(IRecipeCategoryRegistration registry) {
		IGuiHelper guiHelper = registry.getJeiHelpers().getGuiHelper();
		// The fabricator category is built twice, once for each type, while register has a single
		// static CategoryFabricator call.
		registry.addRecipeCategories(
				new CategoryEnderLilyFarm(guiHelper),
				new CategoryRedstoneOrchidFarm(guiHelper),
				new CategoryDemonicIngot(guiHelper),
				new CategoryFabricator(guiHelper, RecipeFabricatorHandler.EnumFabricatorType.GEAR),
				new CategoryFabricator(guiHelper, RecipeFabricatorHandler.EnumFabricatorType.PLATE),
				new CategoryFusionFactory(guiHelper));

	}

	@Override
	public void register(IModRegistry registry) {
		CategoryEnderLilyFarm.registerCategory(registry);
		CategoryRedstoneOrchidFarm.registerCategory(registry);
		CategoryDemonicIngot.registerCategory(registry);
		CategoryFabricator.registerCategory(registry);
		CategoryFusionFactory.registerCategory(registry);

		// Each helper returns at once when its mod is absent, so the string category ids it uses
		// are only registered with that mod present.
		registerRustic(registry);
		registerIWC(registry);
	}

	public void registerRustic(IModRegistry registry) {
		if (!Loader.isModLoaded("rustic")) return;
		registry.addRecipeCatalyst(new ItemStack(RegistrarHolder.mechanicalMortar), "rustic.crushing_tub");
		// Click areas are x, y, width, height rectangles in the GUI; this one spans x 46 to 125
		// and y 55 to 76, and the next area opens the same category.
		registry.addRecipeClickArea(GuiMechanicalMortar.class, 46, 55, 80, 22, "rustic.crushing_tub");
		registry.addRecipeClickArea(GuiMechanicalMortar.class, 104, 43, 42, 12, "rustic.crushing_tub");
		registry.addRecipeCatalyst(new ItemStack(RegistrarHolder.dryingChamber), "rustic.evaporating");
		registry.addRecipeClickArea(GuiDryingChamber.class, 44, 60, 60, 12, "rustic.evaporating");
	}

	public void registerIWC(IModRegistry registry) {
		if (!Loader.isModLoaded("inworldcrafting")) return;

		// Each transformer block is a catalyst for one category, and its GUI gets one or two click
		// areas that open that category.
		registry.addRecipeCatalyst(new ItemStack(RegistrarHolder.blockBurnTransformer), "inworldcrafting.burn_item");
		registry.addRecipeClickArea(GuiBurnRecipe.class, 86, 61, 58, 10, "inworldcrafting.burn_item");
		registry.addRecipeCatalyst(new ItemStack(RegistrarHolder.fluidToFluidTransformer), "inworldcrafting.fluid_to_fluid");
		registry.addRecipeClickArea(GuiFluidToFluidRecipe.class, 44, 63, 32, 6, "inworldcrafting.fluid_to_fluid");
		registry.addRecipeClickArea(GuiFluidToFluidRecipe.class, 114, 63, 30, 6, "inworldcrafting.fluid_to_fluid");
		registry.addRecipeCatalyst(new ItemStack(RegistrarHolder.fluidToItemTransformer), "inworldcrafting.itemtransform");
		registry.addRecipeClickArea(GuiFluidToItemRecipe.class,  44, 63, 32, 6, "inworldcrafting.itemtransform");
		registry.addRecipeClickArea(GuiFluidToItemRecipe.class, 114, 63, 32, 6, "inworldcrafting.itemtransform");
	}

	@SideOnly(Side.CLIENT)
	public static void registerXUMultiblocks() {
		// Debug output is on in the dev environment, or when the client player has one of the
		// names checked below.
		boolean showDebugMessages = MoreThanExtraUtils.devEnvironment;

		// Before a player exists the name check is skipped, and the dev flag alone decides.
		if (!showDebugMessages && Minecraft.func_71410_x().field_71439_g != null) {
			String name = Minecraft.func_71410_x().field_71439_g.func_70005_c_();
			showDebugMessages = "DevUserOne".equals(name) || "DevUserTwo".equals(name) || "DevUserThree".equals(name);
		}
		String debugPrefix = "[MTEU][JeiHandler::registerXUMultiblocks] ";

		if (showDebugMessages) {
			System.out.println(
					debugPrefix + "You see messages below because you are an developer or running mod in dev environment! That's alright!");
		}
		registerSolarMillMultiblock(showDebugMessages);
		if (showDebugMessages) {
			System.out.println(debugPrefix + "XUMultiblocks registered!");
		}
	}

	@SideOnly(Side.CLIENT)
	private static void registerSolarMillMultiblock(boolean showDebugMessages) {
		String debugPrefix = "[MTEU][JeiHandler::registerSolarMillMultiblock] ";
		// This stays null unless a usable state is found; null at the end means no pattern is
		// registered.
		IBlockState solarPanelState = null;
		if (Loader.isModLoaded("advanced_solar_panels")) {
			// The holder field is null when Forge found no matching block, which also fails this
			// test and reaches the debug branch.
			if (ASPObjects.MACHINES instanceof BlockTileEntity) {
				BlockTileEntity machines = (BlockTileEntity) ASPObjects.MACHINES;
				IProperty<MetaTeBlock> typeProperty = machines.getTypeProperty();
				Collection<MetaTeBlock> allowedValues = typeProperty.func_177700_c();
				MetaTeBlock meta = null;
				// The first allowed type whose teBlock is the advanced solar panel entry is taken;
				// if none matches, meta stays null.
				for (MetaTeBlock allowedValue : allowedValues) {
					if (allowedValue.teBlock == TileEntityRegistry.advanced_solar_panel) {
						meta = allowedValue;
						break;
					}
				}
				if (meta != null) {
					// The panel's state sets both the type property and the facing, which is
					// north.
					solarPanelState = machines.func_176223_P()
							.func_177226_a(typeProperty, meta)
							.func_177226_a(BlockTileEntity.facingProperty, EnumFacing.NORTH);
					if (showDebugMessages) {
						System.out.println(debugPrefix + "Everything alright, category registered!");
					}
				}
				else {
					if (showDebugMessages) {
						System.out.println(
								debugPrefix + "Can't find MetaTeBlock with value TileEntityRegistry.advanced_solar_panel. allowedValues.size()=" + allowedValues
										.size());
					}
				}
			}
			else {
				if (showDebugMessages) {
					System.out.println(
							debugPrefix + "ASPObjects.MACHINES isn't an instance of BlockTileEntity. Actual class: " + (ASPObjects.MACHINES == null ? "<null>" : ASPObjects.MACHINES
									.getClass()
									.toString()));
				}
			}
		}
		else {
			// Without the solar mod, a dev run still gets a pattern from a vanilla block's default
			// state, while other runs skip the pattern.
			if (MoreThanExtraUtils.devEnvironment) {
				if (showDebugMessages) {
					System.out.println(
							debugPrefix + "advanced_solar_panels not loaded, but mod running in dev env. Using Furnace state instead of solar panel");
				}
				solarPanelState = Blocks.field_150460_al.func_176223_P();
			}
			else {
				if (showDebugMessages) {
					System.out.println(debugPrefix + "advanced_solar_panels not loaded, skipping multiblock");
				}
			}
		}

		if (solarPanelState != null) {
			// The pattern has two layers of one cell each: 'g' is the solar generator with ACTIVE
			// true and 's' is the chosen panel state. The space maps to air, and no extra item
			// stacks are given.
			PatternRecipe.register(
					new String[][] {{"g"}, {"s"}},
					ImmutableMap.of(
							's', solarPanelState,
							'g', RegistrarHolder.solarGenerator.func_176223_P().func_177226_a(BlockSolarGenerator.ACTIVE, true),
							' ', Blocks.field_150350_a),
					new ItemStack[0]);
		}
	}

	/**
	 * Forge injects registry objects from the advanced_solar_panels domain into this holder's
	 * fields by name. The null initializer is not a compile-time constant, so reads see the
	 * injected value, or null when nothing matched.
	 */
	@GameRegistry.ObjectHolder("advanced_solar_panels")
	private static final class ASPObjects {
		public static final Block MACHINES = null;
	}
}
