// Stand-in for NeoForge 20.4: a player attacking, plain, for running the mod without the game.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;

public class AttackEntityEvent extends PlayerEvent implements ICancellableEvent {
	public AttackEntityEvent(Player player, Entity target) {
		super(player);
	}
}
