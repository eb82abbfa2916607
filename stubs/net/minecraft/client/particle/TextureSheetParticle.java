// Stand-in for Minecraft 1.20.4: a particle drawn as one sprite of a sprite set, plain, for running the mod without the game.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
	protected float quadSize = 0.1F;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	// Nothing is drawn, so no sprite is picked.
	public void setSpriteFromAge(SpriteSet sprites) {
	}
}
