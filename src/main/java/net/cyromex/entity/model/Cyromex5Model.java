/*
 * Binds Cyromex5Entity to its files under the_ravenous: the common ravenous animation and geometry
 * JSON with the_ravenous_5.png. The entity argument goes unread, so every instance renders the
 * same, and each getter returns a new ResourceLocation.
 */
package net.cyromex.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.Cyromex5Entity;

import software.bernie.geckolib.model.GeoModel;

/**
 * Le fasi 0-5 hanno la stessa geometria e le stesse animazioni; cambia solo la texture.
 */
public class Cyromex5Model extends GeoModel<Cyromex5Entity> {
	@Override
	public ResourceLocation getAnimationResource(Cyromex5Entity entity) {
		return new ResourceLocation("the_ravenous", "animations/ravenous.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Cyromex5Entity entity) {
		return new ResourceLocation("the_ravenous", "geo/ravenous.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Cyromex5Entity entity) {
		return new ResourceLocation("the_ravenous", "textures/entities/the_ravenous_5.png");
	}
}
