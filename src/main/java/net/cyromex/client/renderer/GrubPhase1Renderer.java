package net.cyromex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.GrubPhase1Entity;
import net.cyromex.entity.model.GrubPhase1Model;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Draws the Grub in two passes:
 * - first pass = everything except the "grub" sac, with a cutout RenderType
 * - second pass = only the "grub" sac, with a translucent RenderType
 *
 * Standard stack:
 *   getRenderType(animatable, texture, bufferSource, partialTick)
 *   preRender(PoseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha)
 *   actuallyRender(PoseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha)
 */
public class GrubPhase1Renderer extends GeoEntityRenderer<GrubPhase1Entity> {

	public GrubPhase1Renderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new GrubPhase1Model());

		// Shadow radius in blocks, the same as GrubPhase0Renderer.
		this.shadowRadius = 0.5F; // size of the shadow
		//two cutout/translucent passes in actuallyRender

	}

	@Override
	public RenderType getRenderType(GrubPhase1Entity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// This is ignored on a first render, where actuallyRender chooses its own types.
		// Re-renders still use it.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}

	@Override
	public void preRender(PoseStack poseStack, GrubPhase1Entity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer,
						  boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// SIZE VALUE
		// 1.0f = model size, values between 0-1 to shrink, values > 1.0f to enlarge
		scaleHeight = 1.0F;
		// Both scales must be set before super.preRender, which applies them. 1.0 keeps the model
		// unchanged.
		scaleWidth = 1.0F;
		super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender,
				partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/* ========================================================= */
	// no rotation when it dies
	@Override
	protected float getDeathMaxRotation(GrubPhase1Entity entityLivingBaseIn) { return 0.0F; }

	/* ========================================================= */

	@Override
	public void actuallyRender(PoseStack pose, GrubPhase1Entity animatable, BakedGeoModel modello, RenderType tipo,
							   MultiBufferSource buffers, VertexConsumer buffer, boolean isReRender, float partialTick, int luce,
							   int sovrapposizione, float r, float g, float b, float a) {

		// The two passes run only on a first render. A re-render skips them and draws once with
		// the type and visibility it is given.
		if (!isReRender) {
			// first pass: cutout (not translucent)
			RenderType opaco = RenderType.entityCutoutNoCull(getTextureLocation(animatable));

			// Cutout first, so the translucent sac drawn next blends over a body that is already
			// drawn.
			GrubDuePassaggi.mostraSoloIlSacco(modello, false);
			// everything except the "grub" sac
			super.actuallyRender(pose, animatable, modello, opaco, buffers,
					buffers.getBuffer(opaco), false, partialTick, luce, sovrapposizione, r, g, b, a);

			// second pass: translucent
			RenderType gelatina = RenderType.entityTranslucent(getTextureLocation(animatable));

			GrubDuePassaggi.mostraSoloIlSacco(modello, true);

			// The sac pass takes its own translucent buffer from buffers, separate from the cutout
			// buffer.
			super.actuallyRender(pose, animatable, modello, gelatina, buffers,
					buffers.getBuffer(gelatina), true, partialTick, luce, sovrapposizione, r, g, b, a);
			// This state hides the sac, so a re-render that follows draws the body without it.
			GrubDuePassaggi.mostraSoloIlSacco(modello, false); // restore visibility
			return;
		}
		// re-render: normal pass
		super.actuallyRender(pose, animatable, modello, tipo, buffers, buffer, isReRender, partialTick, luce, sovrapposizione, r, g, b, a);

	}

}
