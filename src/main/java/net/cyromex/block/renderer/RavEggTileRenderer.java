/*
 * Draws the placed egg block entity with GeckoLib, using RavEggBlockModel for its resources and
 * sending every draw through a translucent entity render type.
 */
package net.cyromex.block.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.block.entity.RavEggTileEntity;
import net.cyromex.block.model.RavEggBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * RENDERER dell'uovo piazzato nel mondo. La versione in MANO/INVENTARIO e'
 * RavEggDisplayItemRenderer.
 */
public class RavEggTileRenderer extends GeoBlockRenderer<RavEggTileEntity> {

	public RavEggTileRenderer() {
		super(new RavEggBlockModel());


	}

	/**
	 * The texture parameter is not used; the texture is looked up again for the animatable, so
	 * entityTranslucent blends any alpha in the egg texture.
	 */
	@Override
	public RenderType getRenderType(RavEggTileEntity animatable, ResourceLocation texture,
			MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
