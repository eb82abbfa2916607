// Stand-in for Minecraft 1.20.4: a kind of particle, plain, for running the mod without the game.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
}
