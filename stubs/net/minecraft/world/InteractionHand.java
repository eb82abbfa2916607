// Stand-in for Minecraft 1.20.4: which hand is used, plain, for running the mod without the game.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND
}
