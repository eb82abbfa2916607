package net.cyromex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.cyromex.entity.BabyRavenousEntity;
import net.cyromex.entity.model.BabyRavenousModel;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

/**
 * Shows the main-hand item on the "Lfingers" bone while IN_MANO is true.
 * When IN_MANO is false only the body is shown.
 *
 * The BlockAndItemGeoLayer receives two functions:
 *   - which stack to draw on which bone (ItemStack.EMPTY = nothing on this bone)
 *   - which block to draw on which bone (null = none)
 *
 * The layer is anonymous so it can also override renderStackForBone and move,
 * tilt and scale the held item relative to the hand bone.
 */
public class BabyRavenousRenderer extends GeoEntityRenderer<BabyRavenousEntity> {

	/// Bone of the model that holds the item.
	private static final String MANO = "Lfingers";

	// The multiplier for the size of the held piece.
	private static final float SCALA = 0.75F;

	// OFFSETS of the piece in the hand, in BLOCK UNITS.
	// OUT / DOWN / FORWARD referred to the hand bone.
	private static final float FUORI = 0.1125F;
	/**
	 * Offsets are in block units, where 1/16 is one pixel. GIU -0.171875 is 2.75 pixels down, and
	 * FUORI 0.1125 is 1.8 pixels out.
	 */
	private static final float GIU = -0.171875F;
	private static final float AVANTI = 0F;

	// Inclination in DEGREES (pitch), applied to the whole piece.
	private static final float INCLINAZIONE = 0F;


	/**
	 * The item function is asked once per bone. Only "Lfingers" gets the main-hand stack, and only
	 * while IN_MANO is true. Every other bone gets ItemStack.EMPTY, so nothing is drawn there.
	 */
	public BabyRavenousRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new BabyRavenousModel());
		this.shadowRadius = 0.4F;

		// Add the piece as a "blockandItemLayer".
		this.addRenderLayer(new BlockAndItemGeoLayer<>(this,

						// 1) Which item to draw on which bone
						(bone, baby) -> MANO.equals(bone.getName()) && baby.getEntityData().get(BabyRavenousEntity.IN_MANO)
								? baby.getMainHandItem() : ItemStack.EMPTY,

						// 2) No block on any bone
						(bone, baby) -> null) {

			// Always hand holding (right)
			@Override
			protected ItemDisplayContext getTransformTypeForStack(GeoBone osso, ItemStack pezzo, BabyRavenousEntity baby) {
				// Every held stack uses the item's third-person right-hand transform, whichever
				// hand or bone holds it.
				return ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
			}

				//OFFSETS ==>> fixes positions relative to the "bone/finger" hand
				@Override
				protected void renderStackForBone(PoseStack posa, GeoBone osso,
						ItemStack pezzo, BabyRavenousEntity baby,
						MultiBufferSource sorgente, float parziale, int luce, int sovrapposizione) {
					// pushPose and popPose keep this offset, tilt and scale off the other bones.
					// Translating before scaling keeps FUORI, GIU and AVANTI in block units
					// whatever SCALA is.
					posa.pushPose();
					posa.translate(FUORI, 	//inside/outside
							GIU, 		//down/up
							AVANTI);		//ahead/back
					// Tilt tied to the hand: X
					posa.mulPose(Axis.XP.rotationDegrees(INCLINAZIONE));
					// SCALA
					posa.scale(SCALA, SCALA, SCALA);
					super.renderStackForBone(posa, osso, pezzo, baby,
							sorgente, parziale, luce, sovrapposizione);
					posa.popPose();
				}

		});
	}

}
