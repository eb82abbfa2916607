/*
 * Client-only echo particle. The nested provider, reached through provider, builds one particle
 * per spawn and ignores the spawn velocity. Each particle stays where it appears and lives exactly
 * as many ticks as its frames need. On every tick it chooses the sprite matching its age.
 */
package net.cyromex.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * L'impulso dell'ecolocalizzazione: fermo sopra la testa del Ravenous, scorre i suoi
 * fotogrammi una volta (16 tick).
 */
@OnlyIn(Dist.CLIENT)
public class RavEchoNormalParticle extends TextureSheetParticle {
	private static final int FOTOGRAMMI = 8;
	private static final int TICK_PER_FOTOGRAMMA = 2;
	private static final float GRANDEZZA = 3.0F;

	private final SpriteSet sprites;

	public static RavEchoNormalParticleProvider provider(SpriteSet spriteSet) {
		return new RavEchoNormalParticleProvider(spriteSet);
	}

	public static class RavEchoNormalParticleProvider implements ParticleProvider<SimpleParticleType> {
		protected final SpriteSet spriteSet;

		public RavEchoNormalParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType tipo, ClientLevel mondo, double x, double y, double z, double vx, double vy, double vz) {
			return new RavEchoNormalParticle(mondo, x, y, z, spriteSet);
		}
	}

	protected RavEchoNormalParticle(ClientLevel mondo, double x, double y, double z, SpriteSet sprites) {
		super(mondo, x, y, z);
		this.sprites = sprites;
		// The lifetime is derived from the two constants, so changing either one still gives
		// exactly one pass through the sprites.
		this.lifetime = FOTOGRAMMI * TICK_PER_FOTOGRAMMA;
		// A fixed size, with no random scaling applied here.
		this.quadSize = GRANDEZZA;
		// fermo dove nasce
		this.gravity = 0.0F;
		this.hasPhysics = false;
		// The provider's vx, vy and vz never reach the particle. Zero velocity with no gravity or
		// physics keeps it in place.
		this.xd = this.yd = this.zd = 0.0;
		// Set once here so the first frame shows before the first tick.
		setSpriteFromAge(sprites);
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
	}

	@Override
	public void tick() {
		super.tick();
		// super.tick can mark the particle removed when its age runs out. The sprite is only
		// advanced while the particle is still alive.
		if (!this.removed)
			setSpriteFromAge(sprites);
	}
}
