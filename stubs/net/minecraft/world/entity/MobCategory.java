// Stand-in for Minecraft 1.20.4: the spawn category of an entity type, plain, for running the mod without the game.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, CREATURE, AMBIENT, MISC
}
