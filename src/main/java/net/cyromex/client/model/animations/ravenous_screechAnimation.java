package net.cyromex.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class ravenous_screechAnimation {
	/**
	 * scaleVec values are absolute factors, so 0 makes bone "bruh" invisible at the start. It
	 * grows to 12 by 1.5417 s (linear between keyframes, at varying rates), then holds at 12 for the
	 * rest of the 1.625 s length.
	 */
	public static final AnimationDefinition idle = AnimationDefinition.Builder.withLength(1.625F)
		.addAnimation("bruh", new AnimationChannel(AnimationChannel.Targets.SCALE, 
			new Keyframe(0.0F, KeyframeAnimations.scaleVec(0, 0, 0), 
				AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(0.125F, KeyframeAnimations.scaleVec(0.72F, 0.72F, 0.72F), 
				AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(0.2917F, KeyframeAnimations.scaleVec(2.4F, 2.4F, 2.4F), 
				AnimationChannel.Interpolations.LINEAR),
			new Keyframe(1.0833F, KeyframeAnimations.scaleVec(9.6F, 9.6F, 9.6F), 
				AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(1.3333F, KeyframeAnimations.scaleVec(11.28F, 11.28F, 11.28F), 
				AnimationChannel.Interpolations.LINEAR), 
			new Keyframe(1.5417F, KeyframeAnimations.scaleVec(12.0, 12.0, 12.0),
				AnimationChannel.Interpolations.LINEAR)))
					.build();
}
