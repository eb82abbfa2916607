// Stand-in for Minecraft 1.20.4: the world difficulty, plain, for running the mod without the game.
package net.minecraft.world;

public enum Difficulty {
	PEACEFUL, EASY, NORMAL, HARD;

	public int getId() { return ordinal(); }
}
