// Stand-in for Minecraft 1.20.4: a particle drawn as one sprite of a sprite set, plain, for running the mod without the game.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
	protected TextureAtlasSprite sprite;
	protected float quadSize = 0.1F;
	// The mod's particles assign their sprite set here (their code names no field of its own).
	protected SpriteSet spriteSet;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	protected void setSprite(TextureAtlasSprite sprite) {
		this.sprite = sprite;
	}

	public void setSpriteFromAge(SpriteSet sprites) {
		if (!removed)
			setSprite(sprites.get(age, lifetime));
	}
}
