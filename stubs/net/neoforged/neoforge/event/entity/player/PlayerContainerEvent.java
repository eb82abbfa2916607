// Stand-in for NeoForge 20.4: a container opened, plain, for running the mod without the game.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public abstract class PlayerContainerEvent extends PlayerEvent {
	protected PlayerContainerEvent(Player player) {
		super(player);
	}

	public static class Open extends PlayerContainerEvent {
		public Open(Player player) {
			super(player);
		}
	}
}
