/*
 * Supplies the phase 1 grub's GeckoLib files. It uses the same animation and geometry files as the
 * phase 0 and phase 2 models, so only the texture can differ between grubs.
 */
package net.cyromex.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.GrubPhase1Entity;

import software.bernie.geckolib.model.GeoModel;

public class GrubPhase1Model extends GeoModel<GrubPhase1Entity> {
	@Override
	public ResourceLocation getAnimationResource(GrubPhase1Entity entity) {
		return new ResourceLocation("the_ravenous", "animations/ravenousgrub_-_geko.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(GrubPhase1Entity entity) {
		return new ResourceLocation("the_ravenous", "geo/ravenousgrub_-_geko.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(GrubPhase1Entity entity) {
		// The texture is read from the entity on every lookup, so a changed getTexture() value
		// shows up on the next render.
		return new ResourceLocation("the_ravenous", "textures/entities/" + entity.getTexture() + ".png");
	}
}
