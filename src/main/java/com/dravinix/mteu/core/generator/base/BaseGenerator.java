package com.dravinix.mteu.core.generator.base;

import com.dravinix.mteu.Reference;
import com.dravinix.mteu.helper.PowerHelper;
import com.google.common.collect.ImmutableList;
import com.rwtema.extrautils2.power.IWorldPowerMultiplier;
import com.rwtema.extrautils2.utils.Lang;
import com.rwtema.extrautils2.utils.helpers.StringHelper;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Generator with a base output, a world multiplier and a caps tree built from (threshold, factor)
 * pairs; the total of all generators of one kind is capped by alterTotal.
 */
public abstract class BaseGenerator implements Generator {

    private final float basePower;
    private final IWorldPowerMultiplier multiplier;
    private final TreeMap<Float, Pair<Float, Float>> caps;
    private final Collection<ResourceLocation> types;

    public BaseGenerator(String name, float basePower, IWorldPowerMultiplier multiplier, float... caps) {
        this.basePower = basePower;
        this.multiplier = multiplier;
        this.caps = PowerHelper.createCapsTree(caps);
        // Like the AIO generator: the shared "generators:any" type plus one of its own.
        this.types = ImmutableList.of(new ResourceLocation("generators", "any"), new ResourceLocation(Reference.MOD_ID, name));
    }

    @Override
    public float basePowerGen() {
        return basePower;
    }

    /**
     * Texture of one tier, e.g. ("panel_base", "mk2") gives "mk2/panel_base".
     */
    protected String getTexturePath(String texture, String textureSet) {
        return textureSet + "/" + texture;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void addInformation(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {
        tooltip.add(Lang.translateArgs("Base Power: %s GP", StringHelper.format(basePower)));
        // One row per cap: "Above X GP" and the share lost above it.
        for (Map.Entry<Float, Pair<Float, Float>> entry : caps.entrySet()) {
            tooltip.add(Lang.translateArgs("Above %s GP: %s", StringHelper.format(entry.getKey()), StringHelper.formatPercent(1 - entry.getValue().getValue())));
        }
    }

    @Override
    public Collection<ResourceLocation> getTypes() {
        return types;
    }

    @Override
    public float multiplier(@Nullable World world) {
        return multiplier.multiplier(world);
    }

    @Override
    public float alterTotal(float value) {
        return IWorldPowerMultiplier.capPower(value, caps);
    }

    @Override
    public boolean hasInefficiencies() {
        return !caps.isEmpty();
    }
}
