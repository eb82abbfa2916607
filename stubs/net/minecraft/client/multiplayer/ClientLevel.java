// Stand-in for Minecraft 1.20.4: the client's copy of the overworld, plain, for running the mod without the game.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel() {
		super(Level.OVERWORLD, true);
	}
}
