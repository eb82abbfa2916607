/*
 * GeckoLib renderer for Ravenous phase 3. It draws CyroMex3Entity with CyroMex3Model and a 1.2
 * shadow radius.
 */
package net.cyromex.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.CyroMex3Entity;
import net.cyromex.entity.model.CyroMex3Model;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CyroMex3Renderer extends GeoEntityRenderer<CyroMex3Entity> {
	public CyroMex3Renderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CyroMex3Model());
		this.shadowRadius = 1.2F;
	}

	@Override
	public RenderType getRenderType(CyroMex3Entity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The passed texture is not used. The translucent render type is built from the looked-up
		// texture so that alpha blends.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
