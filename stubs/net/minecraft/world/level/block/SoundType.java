// Stand-in for Minecraft 1.20.4: the sound set of a block (a name only; no sounds are played for blocks here), plain, for running the mod without the game.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType STONE = new SoundType();
	public static final SoundType WOOD = new SoundType();
	public static final SoundType GRASS = new SoundType();
	public static final SoundType WOOL = new SoundType();
	public static final SoundType METAL = new SoundType();
	public static final SoundType ANVIL = new SoundType();
	public static final SoundType CORAL_BLOCK = new SoundType();
}
