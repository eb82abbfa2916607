/*
 * Renders the phase-2 Grub with GeckoLib. It overrides actuallyRender so that one outer draw
 * becomes two inner ones. Between the passes, GrubDuePassaggi toggles bone visibility on the baked
 * model. The second inner call is flagged as a re-render of the same prepared model. Bone
 * visibility is therefore temporary state that this renderer sets on every draw.
 */
package net.cyromex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.cyromex.entity.GrubPhase2Entity;
import net.cyromex.entity.model.GrubPhase2Model;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Disegna il Grub (fase 2) in due passaggi, come le fasi 0 e 1:
 * - primo passaggio = tutto tranne il sacco "grub", cutout
 * - secondo passaggio = solo il sacco "grub", traslucido
 */
public class GrubPhase2Renderer extends GeoEntityRenderer<GrubPhase2Entity> {

	public GrubPhase2Renderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new GrubPhase2Model());
		// A 0.5 shadow radius, smaller than the Ravenous phases use.
		this.shadowRadius = 0.5F;
	}

	@Override
	public RenderType getRenderType(GrubPhase2Entity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// usato solo dai re-render
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}

	@Override
	public void preRender(PoseStack poseStack, GrubPhase2Entity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer,
						  boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// preRender in GeckoLib scales the model by these fields. Forcing them to 1 keeps the Grub
		// at model size on every frame.
		scaleHeight = 1.0F;
		scaleWidth = 1.0F;
		super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender,
				partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}

	// nessuna rotazione quando muore
	@Override
	protected float getDeathMaxRotation(GrubPhase2Entity entityLivingBaseIn) { return 0.0F; }

	@Override
	public void actuallyRender(PoseStack pose, GrubPhase2Entity animatable, BakedGeoModel modello, RenderType tipo,
							   MultiBufferSource buffers, VertexConsumer buffer, boolean isReRender, float partialTick, int luce,
							   int sovrapposizione, float r, float g, float b, float a) {
		// Both inner calls go to super, so neither comes back through this override. The first
		// passes false, so it is handled as the main draw. The second passes true, marking it as a
		// re-render of the already-prepared model.
		if (!isReRender) {
			// primo passaggio: cutout, tutto tranne il sacco
			RenderType opaco = RenderType.entityCutoutNoCull(getTextureLocation(animatable));
			// Cutout discards transparent texels instead of blending them, which suits the solid
			// body.
			GrubDuePassaggi.mostraSoloIlSacco(modello, false);
			// The buffer is taken from the chosen render type, not from the buffer argument, which
			// was opened for getRenderType's type.
			super.actuallyRender(pose, animatable, modello, opaco, buffers,
					buffers.getBuffer(opaco), false, partialTick, luce, sovrapposizione, r, g, b, a);

			// secondo passaggio: traslucido, solo il sacco
			RenderType gelatina = RenderType.entityTranslucent(getTextureLocation(animatable));
			// Only the sack is visible for the blended pass, so the body is not drawn twice.
			GrubDuePassaggi.mostraSoloIlSacco(modello, true);
			super.actuallyRender(pose, animatable, modello, gelatina, buffers,
					buffers.getBuffer(gelatina), true, partialTick, luce, sovrapposizione, r, g, b, a);
			GrubDuePassaggi.mostraSoloIlSacco(modello, false); // ripristina la visibilita'
			return;
		}
		// re-render: passaggio normale
		super.actuallyRender(pose, animatable, modello, tipo, buffers, buffer, isReRender, partialTick, luce, sovrapposizione, r, g, b, a);
	}

}
