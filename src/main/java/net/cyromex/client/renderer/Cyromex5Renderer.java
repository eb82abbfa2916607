/*
 * GeckoLib renderer for Ravenous phase 5. It draws Cyromex5Entity with Cyromex5Model and a 1.2
 * shadow radius.
 */
package net.cyromex.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.Cyromex5Entity;
import net.cyromex.entity.model.Cyromex5Model;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Cyromex5Renderer extends GeoEntityRenderer<Cyromex5Entity> {
	public Cyromex5Renderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new Cyromex5Model());
		this.shadowRadius = 1.2F;
	}

	@Override
	public RenderType getRenderType(Cyromex5Entity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Builds a translucent type from the texture looked up again, so alpha blends. The texture
		// argument goes unused.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
