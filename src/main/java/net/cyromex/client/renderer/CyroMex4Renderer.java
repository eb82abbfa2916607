/*
 * GeckoLib renderer for Ravenous phase 4. It draws CyroMex4Entity with CyroMex4Model and a 1.2
 * shadow radius.
 */
package net.cyromex.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.CyroMex4Entity;
import net.cyromex.entity.model.CyroMex4Model;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CyroMex4Renderer extends GeoEntityRenderer<CyroMex4Entity> {
	public CyroMex4Renderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CyroMex4Model());
		this.shadowRadius = 1.2F;
	}

	@Override
	public RenderType getRenderType(CyroMex4Entity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture is fetched again instead of taken from the parameter. The translucent type
		// lets partly transparent texels blend.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
