// Stand-in for Minecraft 1.20.4: applies a model animation to the parts at a time, plain, for running the mod without the game.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

import net.minecraft.client.model.HierarchicalModel;

public class KeyframeAnimations {
	public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long accumulatedTime, float scale, Vector3f cache) {
		float seconds = accumulatedTime / 1000.0F;
		float time = definition.looping() ? seconds % definition.lengthInSeconds() : seconds;
		for (Map.Entry<String, List<AnimationChannel>> entry : definition.boneAnimations().entrySet())
			model.getAnyDescendantWithName(entry.getKey()).ifPresent(part -> entry.getValue().forEach(channel -> {
				Keyframe[] keyframes = channel.keyframes();
				int next = 0;
				while (next < keyframes.length && keyframes[next].timestamp() < time)
					next++;
				int i = Math.max(0, next - 1);
				int j = Math.min(keyframes.length - 1, i + 1);
				float alpha = j != i ? Math.max(0, Math.min(1, (time - keyframes[i].timestamp()) / (keyframes[j].timestamp() - keyframes[i].timestamp()))) : 0;
				keyframes[j].interpolation().apply(cache, alpha, keyframes, i, j, scale);
				channel.target().apply(part, cache);
			}));
	}

	public static Vector3f scaleVec(double x, double y, double z) {
		return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0));
	}
}
