// Stand-in for Minecraft 1.20.4: a rotation axis giving quaternions, plain, for running the mod without the game.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
	Axis XP = radians -> new Quaternionf().rotationX(radians);

	Quaternionf rotation(float radians);

	default Quaternionf rotationDegrees(float degrees) {
		return rotation((float) Math.toRadians(degrees));
	}
}
