// Stand-in for Minecraft 1.20.4: a player's abilities, plain, for running the mod without the game.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean invulnerable;
	public boolean instabuild;
}
