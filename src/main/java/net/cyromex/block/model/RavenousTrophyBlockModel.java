/*
 * Points GeckoLib at the trophy's animation, geometry and texture for the placed block entity. The
 * paths never depend on the entity passed in, so every placed trophy looks and animates the same.
 */
package net.cyromex.block.model;

import net.minecraft.resources.ResourceLocation;
import net.cyromex.block.entity.RavenousTrophyTileEntity;

import software.bernie.geckolib.model.GeoModel;

public class RavenousTrophyBlockModel extends GeoModel<RavenousTrophyTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(RavenousTrophyTileEntity animatable) {
		return new ResourceLocation(
				"the_ravenous", "animations/trophy.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RavenousTrophyTileEntity animatable) {
		return new ResourceLocation(
				"the_ravenous", "geo/trophy.geo.json");
	}

	/**
	 * The texture lives under textures/block and is shared with RavenousTrophyDisplayModel.
	 */
	@Override
	public ResourceLocation getTextureResource(RavenousTrophyTileEntity animatable) {
		return new ResourceLocation(
				"the_ravenous", "textures/block/trophy_texture.png");
	}

}
