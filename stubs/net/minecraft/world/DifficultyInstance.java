// Stand-in for Minecraft 1.20.4: the difficulty at a place (the world's difficulty only), plain, for running the mod without the game.
package net.minecraft.world;

public class DifficultyInstance {
	private final Difficulty base;

	public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
		this.base = base;
	}

	public Difficulty getDifficulty() { return base; }
}
