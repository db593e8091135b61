/*
 * Resource item without colour tinting whose metas each get their own model: the registry location
 * 'mteu:dust' at meta 2 becomes 'mteu:dust_2'.
 */
package com.dravinix.mteu.item;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;

public class ItemResource extends ItemResourceBase {

	public ItemResource(String name, int subtypes) {
		super(name, subtypes, false);
	}

	@Override
	public ModelResourceLocation getModelRsForMeta(ResourceLocation rl, int meta) {
		return super.getModelRsForMeta(new ResourceLocation(rl.func_110624_b(), rl.func_110623_a() + "_" + meta), meta);
	}
}
