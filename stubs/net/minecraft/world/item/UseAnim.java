// Stand-in for Minecraft 1.20.4: the gesture of using an item, plain, for running the mod without the game.
package net.minecraft.world.item;

public enum UseAnim {
	NONE, EAT, DRINK, BLOCK
}
