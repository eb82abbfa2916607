/*
 * Supplies GeckoLib with CyroMex2Entity's resources under the_ravenous: the common ravenous
 * animation and geometry files, textured with the_ravenous_2.png. The entity argument is never
 * read, so all instances look identical, and each call returns a fresh ResourceLocation.
 */
package net.cyromex.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.CyroMex2Entity;

import software.bernie.geckolib.model.GeoModel;

/**
 * Le fasi 0-5 hanno la stessa geometria e le stesse animazioni; cambia solo la texture.
 */
public class CyroMex2Model extends GeoModel<CyroMex2Entity> {
	@Override
	public ResourceLocation getAnimationResource(CyroMex2Entity entity) {
		return new ResourceLocation("the_ravenous", "animations/ravenous.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CyroMex2Entity entity) {
		return new ResourceLocation("the_ravenous", "geo/ravenous.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CyroMex2Entity entity) {
		return new ResourceLocation("the_ravenous", "textures/entities/the_ravenous_2.png");
	}
}
