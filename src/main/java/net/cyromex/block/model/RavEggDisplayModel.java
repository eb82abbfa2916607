/*
 * Gives GeckoLib the animation, geometry and texture of the egg's item form. Each getter ignores
 * its argument and builds a new ResourceLocation in the the_ravenous namespace on every call.
 */
package net.cyromex.block.model;

import net.minecraft.resources.ResourceLocation;
import net.cyromex.block.display.RavEggDisplayItem;

import software.bernie.geckolib.model.GeoModel;

/**
 * Modello per l'uovo nell'INVENTARIO (item, via RavEggDisplayItemRenderer).
 */
public class RavEggDisplayModel extends GeoModel<RavEggDisplayItem> {

	@Override
	public ResourceLocation getAnimationResource(RavEggDisplayItem animatable) {
		return new ResourceLocation(
				"the_ravenous", "animations/egg.animation.json");
	}

	/**
	 * Same geometry file as RavEggBlockModel, so the held item and the placed egg share one shape.
	 */
	@Override
	public ResourceLocation getModelResource(RavEggDisplayItem animatable) {
		return new ResourceLocation(
				"the_ravenous", "geo/egg.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RavEggDisplayItem animatable) {
		return new ResourceLocation(
				"the_ravenous", "textures/block/raveggtexture.png");
	}
}
