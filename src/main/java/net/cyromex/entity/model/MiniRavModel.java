/*
 * Gives GeckoLib the screecher's animation, geometry and texture in the the_ravenous namespace and
 * ignores the entity argument. The animation file must contain every name MiniRavEntity's
 * controller asks for, from animation.scream through animation.idle.
 */
package net.cyromex.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.MiniRavEntity;

import software.bernie.geckolib.model.GeoModel;

/**
 * The Screecher: risorse fisse, nessuna variante.
 */
public class MiniRavModel extends GeoModel<MiniRavEntity> {
	@Override
	public ResourceLocation getAnimationResource(MiniRavEntity entity) {
		return new ResourceLocation("the_ravenous", "animations/the_screecher.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MiniRavEntity entity) {
		return new ResourceLocation("the_ravenous", "geo/the_screecher.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MiniRavEntity entity) {
		return new ResourceLocation("the_ravenous", "textures/entities/the_screecher.png");
	}
}
