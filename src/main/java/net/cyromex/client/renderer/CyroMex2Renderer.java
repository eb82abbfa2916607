/*
 * GeckoLib renderer for Ravenous phase 2. It draws CyroMex2Entity with CyroMex2Model and a 1.2
 * shadow radius.
 */
package net.cyromex.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.CyroMex2Entity;
import net.cyromex.entity.model.CyroMex2Model;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CyroMex2Renderer extends GeoEntityRenderer<CyroMex2Entity> {
	public CyroMex2Renderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CyroMex2Model());
		this.shadowRadius = 1.2F;
	}

	@Override
	public RenderType getRenderType(CyroMex2Entity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Ignores the texture parameter and looks it up again. The translucent type blends pixels
		// that have partial alpha.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
