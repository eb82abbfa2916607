/*
 * GeckoLib renderer for MiniRavEntity, using MiniRavModel and a 0.6 shadow radius.
 */
package net.cyromex.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.MiniRavEntity;
import net.cyromex.entity.model.MiniRavModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MiniRavRenderer extends GeoEntityRenderer<MiniRavEntity> {
	public MiniRavRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new MiniRavModel());
		this.shadowRadius = 0.6F;
	}

	@Override
	public RenderType getRenderType(MiniRavEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Translucent type from the texture looked up again through getTextureLocation. The
		// texture argument is not used.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
