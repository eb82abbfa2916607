// Stand-in for Minecraft 1.20.4: a point in the world, plain, for running the mod without the game.
package net.minecraft.core;

public interface Position {
	double x();

	double y();

	double z();
}
