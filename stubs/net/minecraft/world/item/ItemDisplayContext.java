// Stand-in for Minecraft 1.20.4: where an item is shown, plain, for running the mod without the game.
package net.minecraft.world.item;

public enum ItemDisplayContext {
	NONE, THIRD_PERSON_RIGHT_HAND, HEAD
}
