package net.cyromex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.GrubPhase0Entity;
import net.cyromex.entity.model.GrubPhase0Model;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Disegna il Grub in due passaggi:
 * - primo passaggio = tutto tranne il sacco "grub", con RenderType cutout
 * - secondo passaggio = solo il sacco "grub", con RenderType traslucido
 *
 * Standard stack:
 *   getRenderType(animatable, texture, bufferSource, partialTick)
 *   preRender(PoseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha)
 *   actuallyRender(PoseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha)
 */
public class GrubPhase0Renderer extends GeoEntityRenderer<GrubPhase0Entity> {

	public GrubPhase0Renderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new GrubPhase0Model());

		this.shadowRadius = 0.5F; // size of the shadow
		// the two passes are done in actuallyRender

	}

	@Override
	public RenderType getRenderType(GrubPhase0Entity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// This is used only by re-renders. A first render ignores it and picks the cutout and
		// translucent types itself in actuallyRender.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}

	@Override
	public void preRender(PoseStack poseStack, GrubPhase0Entity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer,
						  boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// SIZE VALUE
		// 1.0f = dimensione del modello, valori tra 0-1 per diminuire, valori > 1.0f per aumentare
		scaleHeight = 1.0F;
		// 1.0 keeps the model's own size. The values are set before super.preRender, which applies
		// them.
		scaleWidth = 1.0F;
		super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender,
				partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/* ========================================================= */

	// nessuna rotazione quando muore
	@Override
	protected float getDeathMaxRotation(GrubPhase0Entity entityLivingBaseIn) { return 0.0F; }

	/* ========================================================= */

	@Override
	public void actuallyRender(PoseStack pose, GrubPhase0Entity animatable, BakedGeoModel modello, RenderType tipo,
							   MultiBufferSource buffers, VertexConsumer buffer, boolean isReRender, float partialTick, int luce,
							   int sovrapposizione, float r, float g, float b, float a) {

		// Only a first render is split into two passes. Re-renders, such as those from render
		// layers, draw once with the given type and the current bone visibility.
		if (!isReRender) {
			// primo passaggio: cutout (non traslucido)
			RenderType opaco = RenderType.entityCutoutNoCull(getTextureLocation(animatable));

			// The cutout pass comes first, so the opaque body is already in place when the
			// translucent sac blends over it.
			GrubDuePassaggi.mostraSoloIlSacco(modello, false); // tutto tranne il sacco "grub"
			super.actuallyRender(pose, animatable, modello, opaco, buffers,
					buffers.getBuffer(opaco), false, partialTick, luce, sovrapposizione, r, g, b, a);

			// secondo passaggio: traslucido
			RenderType gelatina = RenderType.entityTranslucent(getTextureLocation(animatable));

			GrubDuePassaggi.mostraSoloIlSacco(modello, true); // solo il sacco "grub"
			// Each pass takes its own buffer from buffers.getBuffer, so the translucent sac is not
			// written into the cutout buffer.
			super.actuallyRender(pose, animatable, modello, gelatina, buffers,
					buffers.getBuffer(gelatina), true, partialTick, luce, sovrapposizione, r, g, b, a);
			// False leaves the sac hidden and the rest shown. Later re-renders and the next frame
			// start from that state.
			GrubDuePassaggi.mostraSoloIlSacco(modello, false); // ripristina la visibilita'
			return;
		}
		// re-render: passaggio normale
		super.actuallyRender(pose, animatable, modello, tipo, buffers, buffer, isReRender, partialTick, luce, sovrapposizione, r, g, b, a);

	}

}
