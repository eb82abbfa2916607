// Stand-in for Minecraft 1.20.4: the game modes, plain, for running the mod without the game.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
	public boolean isCreative() { return this == CREATIVE; }
	public boolean isSurvival() { return this == SURVIVAL || this == ADVENTURE; }
	public boolean isBlockPlacingRestricted() { return this == ADVENTURE || this == SPECTATOR; }

	public void updatePlayerAbilities(Abilities a) {
		a.mayfly = this == CREATIVE || this == SPECTATOR;
		a.instabuild = this == CREATIVE;
		a.invulnerable = this == CREATIVE || this == SPECTATOR;
		if (!a.mayfly)
			a.flying = false;
		a.mayBuild = !isBlockPlacingRestricted();
	}

}
