/*
 * Warning variant of the echo particle. It reuses all the normal behaviour by subclassing. Its
 * provider overrides only createParticle, so any visual difference comes from the sprite set
 * registered for this particle type, not from code here.
 */
package net.cyromex.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * L'impulso d'allarme (Ravenous con un bersaglio): come quello normale, con i fotogrammi rossi.
 */
@OnlyIn(Dist.CLIENT)
public class RavEchoWarningParticle extends RavEchoNormalParticle {

	public static RavEchoWarningParticleProvider provider(SpriteSet spriteSet) {
		return new RavEchoWarningParticleProvider(spriteSet);
	}

	public static class RavEchoWarningParticleProvider extends RavEchoNormalParticleProvider {
		public RavEchoWarningParticleProvider(SpriteSet spriteSet) {
			super(spriteSet);
		}

		@Override
		public Particle createParticle(SimpleParticleType tipo, ClientLevel mondo, double x, double y, double z, double vx, double vy, double vz) {
			// spriteSet is the inherited provider field, holding the sprites registered for this
			// type.
			return new RavEchoWarningParticle(mondo, x, y, z, spriteSet);
		}
	}

	protected RavEchoWarningParticle(ClientLevel mondo, double x, double y, double z, SpriteSet sprites) {
		super(mondo, x, y, z, sprites);
	}
}
