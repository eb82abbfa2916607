// Stand-in for Minecraft 1.20.4: a keyframe of a model animation, plain, for running the mod without the game.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
