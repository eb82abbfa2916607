/*
 * Discards a server-side entity unless a player is within DISTANZA (128) blocks and its persistent
 * "LEAVE" value is still below ATTESA_MASSIMA (3600); null or client-side entities are left alone.
 */
package net.cyromex.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RavAddio {

	public static void provaASparire(final Entity rav) {
		if (rav != null && !rav.level().isClientSide()) {
			Player vicino = rav.level().getNearestPlayer(rav, DISTANZA);
			if (vicino != null && rav.getPersistentData().getDouble("LEAVE") < ATTESA_MASSIMA) {
				return;
			}
			rav.discard();
		}
	}

	private static final double DISTANZA = 128;
	private static final double ATTESA_MASSIMA = 3600;
}
