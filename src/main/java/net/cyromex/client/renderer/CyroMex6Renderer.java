/*
 * GeckoLib renderer for the last Ravenous phase. It draws CyroMex6Entity with CyroMex6Model, like
 * the earlier phases.
 */
package net.cyromex.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.CyroMex6Entity;
import net.cyromex.entity.model.CyroMex6Model;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Fase finale: piu' grande, ombra piu' larga.
 */
public class CyroMex6Renderer extends GeoEntityRenderer<CyroMex6Entity> {
	public CyroMex6Renderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CyroMex6Model());
		this.shadowRadius = 1.6F;
	}

	@Override
	public RenderType getRenderType(CyroMex6Entity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Translucent like the other phases. The texture comes from getTextureLocation, not from
		// the texture parameter.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
