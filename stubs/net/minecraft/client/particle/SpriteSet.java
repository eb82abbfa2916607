// Stand-in for Minecraft 1.20.4: the sprites of a particle type (none here: nothing is drawn), plain, for running the mod without the game.
package net.minecraft.client.particle;

public interface SpriteSet {
}
