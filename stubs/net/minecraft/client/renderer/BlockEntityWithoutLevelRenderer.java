// Stand-in for Minecraft 1.20.4: the custom renderer of an item, plain, for running the mod without the game.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}
