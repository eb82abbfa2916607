// Stand-in for Minecraft 1.20.4: the sound set of a block (a name only; no sounds are played for blocks here), plain, for running the mod without the game.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType CORAL_BLOCK = new SoundType();
}
