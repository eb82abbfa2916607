// Stand-in for Minecraft 1.20.4: a baked item model (only whether a custom renderer draws it), plain, for running the mod without the game.
package net.minecraft.client.resources.model;

public interface BakedModel {
	boolean isCustomRenderer();
}
