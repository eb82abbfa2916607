/*
 * GeckoLib renderer for Ravenous phase 1. It draws CyroMex1Entity with CyroMex1Model and a 1.2
 * shadow radius.
 */
package net.cyromex.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.CyroMex1Entity;
import net.cyromex.entity.model.CyroMex1Model;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CyroMex1Renderer extends GeoEntityRenderer<CyroMex1Entity> {
	public CyroMex1Renderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CyroMex1Model());
		this.shadowRadius = 1.2F;
	}

	@Override
	public RenderType getRenderType(CyroMex1Entity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture argument is ignored and fetched again from getTextureLocation. Translucent
		// rendering lets alpha in the texture show.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
