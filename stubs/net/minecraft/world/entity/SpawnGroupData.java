// Stand-in for Minecraft 1.20.4: a spawned group's data, plain, for running the mod without the game.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
