/*
 * Gives GeckoLib the files for the phase 0 grub: a fixed animation and geometry pair, and a
 * texture path built for each entity from its getTexture() value.
 */
package net.cyromex.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.GrubPhase0Entity;

import software.bernie.geckolib.model.GeoModel;

public class GrubPhase0Model extends GeoModel<GrubPhase0Entity> {
	@Override
	public ResourceLocation getAnimationResource(GrubPhase0Entity entity) {
		return new ResourceLocation("the_ravenous", "animations/ravenousgrub_-_geko.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(GrubPhase0Entity entity) {
		return new ResourceLocation("the_ravenous", "geo/ravenousgrub_-_geko.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(GrubPhase0Entity entity) {
		// A getTexture() value of "x" gives the_ravenous:textures/entities/x.png, so the value
		// must be a bare file name.
		return new ResourceLocation("the_ravenous", "textures/entities/" + entity.getTexture() + ".png");
	}
}
