// Stand-in for Minecraft 1.20.4: math helpers, plain, for running the mod without the game.
package net.minecraft.util;

public class Mth {
	public static int floor(double v) { return (int) Math.floor(v); }
	public static double frac(double v) { return v - Math.floor(v); }
	public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
	public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

	/** A whole number between min and max, both included. */
	public static int nextInt(RandomSource random, int min, int max) { return min >= max ? min : random.nextInt(max - min + 1) + min; }

}
