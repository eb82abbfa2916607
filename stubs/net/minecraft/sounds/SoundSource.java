// Stand-in for Minecraft 1.20.4: the sound categories, plain, for running the mod without the game.
package net.minecraft.sounds;

public enum SoundSource {
	HOSTILE, NEUTRAL, PLAYERS, AMBIENT
}
