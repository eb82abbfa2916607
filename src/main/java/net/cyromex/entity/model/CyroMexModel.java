/*
 * Supplies CyroMexEntity's render files in the the_ravenous namespace: the shared ravenous
 * animation and geometry JSON with the unnumbered texture the_ravenous.png. The getters never read
 * the entity, so every instance looks the same, and each call builds a fresh ResourceLocation.
 */
package net.cyromex.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.CyroMexEntity;

import software.bernie.geckolib.model.GeoModel;

/**
 * Le fasi 0-5 hanno la stessa geometria e le stesse animazioni; cambia solo la texture.
 */
public class CyroMexModel extends GeoModel<CyroMexEntity> {
	@Override
	public ResourceLocation getAnimationResource(CyroMexEntity entity) {
		return new ResourceLocation("the_ravenous", "animations/ravenous.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CyroMexEntity entity) {
		return new ResourceLocation("the_ravenous", "geo/ravenous.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CyroMexEntity entity) {
		return new ResourceLocation("the_ravenous", "textures/entities/the_ravenous.png");
	}
}
