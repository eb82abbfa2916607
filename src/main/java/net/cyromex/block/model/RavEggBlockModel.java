package net.cyromex.block.model;

import net.minecraft.resources.ResourceLocation;
import net.cyromex.block.entity.RavEggTileEntity;

import software.bernie.geckolib.model.GeoModel;

// ============================================================================
// MODELLO GEO — uno per l'entita' piazzata nel mondo, l'altro per il blocco
// nell'inventario. Per ora puntano alle stesse risorse (geo/egg.geo.json).
// ============================================================================

/**
 * Modello per l'uovo di Ravenous piazzato nel mondo (via RavEggTileRenderer).
 *
 * Le risorse sono nel namespace the_ravenous.
 */
public class RavEggBlockModel extends GeoModel<RavEggTileEntity> {

	/**
	 * These paths are the same as in RavEggDisplayModel. Change both together, or the placed egg
	 * and the egg in the inventory will stop matching.
	 */
	@Override
	public ResourceLocation getAnimationResource(RavEggTileEntity animatable) {
		// All three resources load from the the_ravenous namespace. The file paths are relative to
		// that namespace's assets.
		return new ResourceLocation(
				"the_ravenous", "animations/egg.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RavEggTileEntity animatable) {
		return new ResourceLocation(
				"the_ravenous", "geo/egg.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RavEggTileEntity animatable) {
		return new ResourceLocation(
				"the_ravenous", "textures/block/raveggtexture.png");
	}
}
