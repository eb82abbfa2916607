// Stand-in for Minecraft 1.20.4: the outcome of an interaction, plain, for running the mod without the game.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS;

	public static InteractionResult sidedSuccess(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }

}
