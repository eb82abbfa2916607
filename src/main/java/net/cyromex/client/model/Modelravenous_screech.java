package net.cyromex.client.model;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.cyromex.client.model.animations.ravenous_screechAnimation;
import net.cyromex.entity.RavScreechEntity;

/**
 * L'onda dell'urlo: un solo bone "bruh" sotto la radice. ravenous_screechAnimation.idle lo fa
 * crescere da 0 a 12 volte nella vita dell'entita'.
 */
public class Modelravenous_screech extends HierarchicalModel<RavScreechEntity> {
	private static final Vector3f CACHE = new Vector3f();
	private final ModelPart root = new ModelPart(List.of(), Map.of("bruh", new ModelPart(List.of(), Map.of())));

	@Override
	public ModelPart root() {
		return root;
	}

	@Override
	public void setupAnim(RavScreechEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.root().getAllParts().forEach(ModelPart::resetPose);
		// ageInTicks conta dalla nascita: 1 tick = 50 ms
		KeyframeAnimations.animate(this, ravenous_screechAnimation.idle, (long) (ageInTicks * 50.0F), 1.0F, CACHE);
	}
}
