// Stand-in for Minecraft 1.20.4: a mob's creature group, plain, for running the mod without the game.
package net.minecraft.world.entity;

public class MobType {
	public static final MobType UNDEFINED = new MobType();
}
