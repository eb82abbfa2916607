/*
 * Gives GeckoLib CyroMex4Entity's animation, geometry and texture under the_ravenous, reusing the
 * ravenous JSON files with the_ravenous_4.png. No getter reads the entity, so each instance
 * renders the same, and a new ResourceLocation is created per call.
 */
package net.cyromex.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.CyroMex4Entity;

import software.bernie.geckolib.model.GeoModel;

/**
 * Le fasi 0-5 hanno la stessa geometria e le stesse animazioni; cambia solo la texture.
 */
public class CyroMex4Model extends GeoModel<CyroMex4Entity> {
	@Override
	public ResourceLocation getAnimationResource(CyroMex4Entity entity) {
		return new ResourceLocation("the_ravenous", "animations/ravenous.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CyroMex4Entity entity) {
		return new ResourceLocation("the_ravenous", "geo/ravenous.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CyroMex4Entity entity) {
		return new ResourceLocation("the_ravenous", "textures/entities/the_ravenous_4.png");
	}
}
