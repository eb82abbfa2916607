/*
 * Points GeckoLib at CyroMex6Entity's files under the_ravenous: ravenous_phase6 animation and
 * geometry JSON with the_ravenous_6.png. The entity argument is ignored and a new ResourceLocation
 * is built per call, so all instances render alike.
 */
package net.cyromex.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.CyroMex6Entity;

import software.bernie.geckolib.model.GeoModel;

/**
 * La fase finale ha geometria e animazioni proprie (roar.phase6, block.eat.phase6).
 */
public class CyroMex6Model extends GeoModel<CyroMex6Entity> {
	@Override
	public ResourceLocation getAnimationResource(CyroMex6Entity entity) {
		return new ResourceLocation("the_ravenous", "animations/ravenous_phase6.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CyroMex6Entity entity) {
		return new ResourceLocation("the_ravenous", "geo/ravenous_phase6.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CyroMex6Entity entity) {
		return new ResourceLocation("the_ravenous", "textures/entities/the_ravenous_6.png");
	}
}
