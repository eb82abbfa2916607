// Stand-in for Minecraft 1.20.4: why a mob was spawned, plain, for running the mod without the game.
package net.minecraft.world.entity;

public enum MobSpawnType {
	NATURAL, MOB_SUMMONED, BUCKET
}
