// Stand-in for Minecraft 1.20.4: the sprites of a particle type, plain, for running the mod without the game.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet {
	TextureAtlasSprite get(int age, int lifetime);
}
