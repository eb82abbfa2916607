// Stand-in for Minecraft 1.20.4: how a block is drawn (its block model, or only by its block-entity renderer), plain, for running the mod without the game.
package net.minecraft.world.level.block;

public enum RenderShape {
	ENTITYBLOCK_ANIMATED, MODEL
}
