/*
 * GeckoLib renderer for phase 0 of the Ravenous. It draws CyroMexEntity with CyroMexModel and a
 * 1.2 shadow radius.
 */
package net.cyromex.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.CyroMexEntity;
import net.cyromex.entity.model.CyroMexModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * The Ravenous, fase 0. Le fasi 1-5 hanno renderer uguali, ognuno col proprio modello.
 */
public class CyroMexRenderer extends GeoEntityRenderer<CyroMexEntity> {
	public CyroMexRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CyroMexModel());
		this.shadowRadius = 1.2F;
	}

	@Override
	public RenderType getRenderType(CyroMexEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture parameter is ignored in favour of getTextureLocation. Translucency makes
		// alpha in the texture blend with what lies behind it.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
