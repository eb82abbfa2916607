/*
 * Gives GeckoLib the trophy's item-form resources. The three paths are the same as in
 * RavenousTrophyBlockModel, so the inventory item matches the placed trophy.
 */
package net.cyromex.block.model;

import net.minecraft.resources.ResourceLocation;
import net.cyromex.block.display.RavenousTrophyDisplayItem;

import software.bernie.geckolib.model.GeoModel;

/**
 * Modello per il trofeo nell'INVENTARIO (item, via RavenousTrophyDisplayItemRenderer).
 */
public class RavenousTrophyDisplayModel extends GeoModel<RavenousTrophyDisplayItem> {

	/**
	 * The animation file is fixed whatever animatable instance is passed, and a new
	 * ResourceLocation is built on each call.
	 */
	@Override
	public ResourceLocation getAnimationResource(RavenousTrophyDisplayItem animatable) {
		return new ResourceLocation(
				"the_ravenous", "animations/trophy.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RavenousTrophyDisplayItem animatable) {
		return new ResourceLocation(
				"the_ravenous", "geo/trophy.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RavenousTrophyDisplayItem animatable) {
		return new ResourceLocation(
				"the_ravenous", "textures/block/trophy_texture.png");
	}

}
