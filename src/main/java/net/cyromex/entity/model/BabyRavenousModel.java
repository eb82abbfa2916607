/*
 * Points GeckoLib at the baby Ravenous's animation, geometry and texture files in the the_ravenous
 * namespace. Each method ignores the entity it is given and builds a new location on every call,
 * so every baby looks and animates the same.
 */
package net.cyromex.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.BabyRavenousEntity;

import software.bernie.geckolib.model.GeoModel;

public class BabyRavenousModel extends GeoModel<BabyRavenousEntity> {
	@Override
	public ResourceLocation getAnimationResource(BabyRavenousEntity entity) {
		return new ResourceLocation("the_ravenous", "animations/baby_ravenous.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BabyRavenousEntity entity) {
		return new ResourceLocation("the_ravenous", "geo/baby_ravenous.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BabyRavenousEntity entity) {
		// Texture fissa, nessuna variante.
		return new ResourceLocation("the_ravenous", "textures/entities/baby_ravenous.png");
	}
}
