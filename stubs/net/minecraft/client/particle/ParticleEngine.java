// Stand-in for Minecraft 1.20.4: the particle engine's sprite sets and provider factories, plain, for running the mod without the game.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;

public class ParticleEngine {
	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}

	public static class MutableSpriteSet implements SpriteSet {
		private List<TextureAtlasSprite> sprites = new ArrayList<>();

		@Override
		public TextureAtlasSprite get(int age, int lifetime) {
			return sprites.get(age * (sprites.size() - 1) / lifetime);
		}

		public void rebuild(List<TextureAtlasSprite> sprites) {
			this.sprites = List.copyOf(sprites);
		}
	}
}
