// Stand-in for Minecraft 1.20.4: the difficulty at a place (nothing reads it here), plain, for running the mod without the game.
package net.minecraft.world;

public class DifficultyInstance {
}
