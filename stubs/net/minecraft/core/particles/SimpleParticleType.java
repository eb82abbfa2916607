// Stand-in for Minecraft 1.20.4: a particle kind with no options, plain, for running the mod without the game.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
	public SimpleParticleType(boolean overrideLimiter) {}
}
