// Stand-in for NeoForge 20.4: a player no one plays, plain, for running the mod without the game.
package net.neoforged.neoforge.common.util;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
	public FakePlayer(ServerLevel level, UUID id, String name) {
		super(level.getServer(), level, name);
		setUUID(id);
	}
}
