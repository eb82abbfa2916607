// Stand-in for Minecraft 1.20.4: the game modes, plain, for running the mod without the game.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
	SURVIVAL, CREATIVE, SPECTATOR;

	public void updatePlayerAbilities(Abilities a) {
		a.instabuild = this == CREATIVE;
		a.invulnerable = this == CREATIVE || this == SPECTATOR;
	}

}
