/*
 * Registers the crafting table recipes for this mod's machines and upgrades, built mostly from
 * Extra Utilities 2 items. Shared ingredient stacks are created once as static fields of the outer
 * class. The nested handler, picked up by Forge's event bus, hands every recipe to the registry in
 * a single registerAll call when the recipe registry event fires.
 */
package com.dravinix.mteu.recipes;

import com.dravinix.mteu.registry.RegistrarHolder;
import com.rwtema.extrautils2.backend.entries.XU2Entries;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.ShapedOreRecipe;

/**
 * Serves only as a holder of static ingredient stacks. Being abstract, it cannot be constructed
 * directly.
 */
public abstract class WorkbenchRecipes {
    /**
     * These stacks are created when the outer class initializes, which happens the first time
     * registerRecipes reads one of them. The Extra Utilities 2 entries must therefore be set up
     * before the recipe event fires. The second argument is what tells stacks from the same entry
     * apart, as with the two simpleDecorative blocks here.
     */
    private static final ItemStack stackRedstoneGear = XU2Entries.itemIngredients.newStack(1, 1);
    private static final ItemStack stackDemonicMetalBlock = XU2Entries.simpleDecorative.newStack(1, 1);
    private static final ItemStack stackEvilMetalBlock = XU2Entries.simpleDecorative.newStack(1, 2);
    private static final ItemStack stackFiredStoneBlock = XU2Entries.decorativeSolid.newStack(1, 3);
    private static final ItemStack stackBurntQuartzBlock = XU2Entries.decorativeSolid.newStack(1, 7);

    /**
     * The two panels come from one entry. The no-argument form gives the stack used as the solar
     * panel, and the second argument of 1 gives the lunar one.
     */
    private static final ItemStack stackSolarPanel = XU2Entries.passiveGenerator.newStack();
    private static final ItemStack stackLunarPanel = XU2Entries.passiveGenerator.newStack(1, 1);

    private static final ItemStack stackKleinBottle = XU2Entries.kleinFlask.newStack();

    /**
     * All four upgrade ingredients come from the itemIngredients entry, like the redstone gear.
     * stackUpgrade, stackMagicUpgrade and stackUltimateUpgrade feed capacity tiers 1, 2 and 3 in
     * that order.
     */
    private static final ItemStack stackBlankUpgrade = XU2Entries.itemIngredients.newStack(1, 9);
    private static final ItemStack stackUpgrade = XU2Entries.itemIngredients.newStack(1, 6);
    private static final ItemStack stackMagicUpgrade = XU2Entries.itemIngredients.newStack(1, 15);
    private static final ItemStack stackUltimateUpgrade = XU2Entries.itemIngredients.newStack(1, 16);

    /**
     * Forge finds this class through the annotation and subscribes its static handler methods, so
     * no manual registration call is needed. The handler has to stay static for that to work.
     */
    @Mod.EventBusSubscriber(modid = "mteu")
    public static class RegistrationHandlerRecipes {
        /**
         * Builds every recipe at call time. The machine blocks and the upgrade item held in
         * RegistrarHolder must already be assigned when this event arrives.
         */
        @SubscribeEvent
        public static void registerRecipes(RegistryEvent.Register<IRecipe> event) {
            // Each ShapedOreRecipe takes a group id, the result, then row strings followed by
            // character and ingredient pairs, and every character used in a row needs a pair. The
            // charger has only two rows, so it fits either pair of adjacent rows. Capacity
            // upgrades chain by metadata: meta 2 takes two meta-1 upgrades as 'P', and meta 3
            // takes two meta-2 upgrades, so one meta-3 upgrade costs four meta-1 upgrades in all.
            // Registry names reuse the group path and must stay unique.
            event.getRegistry().registerAll(
                new ShapedOreRecipe(new ResourceLocation("mteu", "recipe_solar_charger"), new ItemStack(RegistrarHolder.charger),
                        "XYX",
                        "KLK",
                        'X', stackRedstoneGear,
                        'Y', stackDemonicMetalBlock,
                        'K', stackFiredStoneBlock,
                        'L', stackBurntQuartzBlock
                ).setRegistryName("recipe_solar_charger"),

                new ShapedOreRecipe(new ResourceLocation("mteu", "recipe_charger_lamp"), new ItemStack(RegistrarHolder.lamp),
                        "NDN",
                        "KoK",
                        "KoK",
                        'N', stackLunarPanel,
                        'D', stackSolarPanel,
                        'K', stackFiredStoneBlock,
                        'o', ItemStack.field_190927_a
                ).setRegistryName("recipe_charger_lamp"),

                new ShapedOreRecipe(new ResourceLocation("mteu", "recipe_cobble_generator"), new ItemStack(RegistrarHolder.cobbleGenerator),
                        "KBK",
                        "WoL",
                        "KUK",
                        'K', stackFiredStoneBlock,
                        'B', stackKleinBottle,
                        'W', new ItemStack(Items.field_151131_as),
                        'L', new ItemStack(Items.field_151129_at),
                        'U', stackMagicUpgrade,
                        'o', ItemStack.field_190927_a
                ).setRegistryName("recipe_cobble_generator"),

                new ShapedOreRecipe(new ResourceLocation("mteu", "recipe_farm_enderlily"), new ItemStack(RegistrarHolder.enderFarm),
                        "KKK",
                        "ESE",
                        "KOK",
                        'K', stackFiredStoneBlock,
                        'E', stackEvilMetalBlock,
                        'S', XU2Entries.blockEnderLilly.get(),
                        'O', new ItemStack(Blocks.field_150377_bs)
                ).setRegistryName("recipe_farm_enderlily"),

                new ShapedOreRecipe(new ResourceLocation("mteu", "recipe_farm_redorchid"), new ItemStack(RegistrarHolder.redstoneFarm),
                        "KKK",
                        "ESE",
                        "KOK",
                        'K', stackFiredStoneBlock,
                        'E', stackEvilMetalBlock,
                        'S', XU2Entries.blockRedOrchid.get(),
                        'O', new ItemStack(Blocks.field_150450_ax)
                ).setRegistryName("recipe_farm_redorchid"),

                new ShapedOreRecipe(new ResourceLocation("mteu", "recipe_upgrade_gp"), new ItemStack(RegistrarHolder.upgrade),
                        "oMo",
                        "DUN",
                        "oMo",
                        'M', XU2Entries.itemIngredients.newStack(1, 11),
                        'D', stackSolarPanel,
                        'N', stackLunarPanel,
                        'U', stackBlankUpgrade,
                        'o', ItemStack.field_190927_a
                ).setRegistryName("recipe_upgrade_gp"),

                new ShapedOreRecipe(new ResourceLocation("mteu", "recipe_upgrade_capacity1"), new ItemStack(RegistrarHolder.upgrade,1,1),
                        "oRo",
                        "UOU",
                        "oEo",
                        'R', new ItemStack(Items.field_151137_ax),
                        'U', stackUpgrade,
                        'O', XU2Entries.openium.newStack(1,1),
                        'E', new ItemStack(Items.field_151079_bi),
                        'o', ItemStack.field_190927_a
                ).setRegistryName("recipe_upgrade_capacity1"),

                new ShapedOreRecipe(new ResourceLocation("mteu", "recipe_upgrade_capacity2"), new ItemStack(RegistrarHolder.upgrade,1,2),
                        "oPo",
                        "UOU",
                        "oPo",
                        'P', new ItemStack(RegistrarHolder.upgrade,1,1),
                        'U', stackMagicUpgrade,
                        'O', XU2Entries.openium.newStack(1,4),
                        'o', ItemStack.field_190927_a
                ).setRegistryName("recipe_upgrade_capacity2"),

                new ShapedOreRecipe(new ResourceLocation("mteu", "recipe_upgrade_capacity3"), new ItemStack(RegistrarHolder.upgrade,1,3),
                        "oPo",
                        "UOU",
                        "oPo",
                        'P', new ItemStack(RegistrarHolder.upgrade,1,2),
                        'U', stackUltimateUpgrade,
                        'O', XU2Entries.openium.newStack(1,7),
                        'o', ItemStack.field_190927_a
                ).setRegistryName("recipe_upgrade_capacity3"),

                new ShapedOreRecipe(new ResourceLocation("mteu", "recipe_upgrade_automation"), new ItemStack(RegistrarHolder.upgrade,1,4),
                        "oPo",
                        "OUO",
                        "oHo",
                        'P', XU2Entries.pipe.get(),
                        'O', XU2Entries.openium.newStack(1,7),
                        'U', stackBlankUpgrade,
                        'H', new ItemStack(Blocks.field_150438_bZ),
                        'o', ItemStack.field_190927_a
                ).setRegistryName("recipe_upgrade_automation")
            );
        }
    }
}
