// Stand-in for Minecraft 1.20.4: the keyframes of one property of one part, plain, for running the mod without the game.
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationChannel(Target target, Keyframe... keyframes) {
	public interface Target {
		void apply(ModelPart part, Vector3f value);
	}

	public static class Targets {
		public static final Target SCALE = ModelPart::offsetScale;
	}

	public interface Interpolation {
		Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int current, int target, float scale);
	}

	public static class Interpolations {
		public static final Interpolation LINEAR = (dest, alpha, keyframes, current, target, scale) ->
				keyframes[current].target().lerp(keyframes[target].target(), alpha, dest).mul(scale);
	}
}
