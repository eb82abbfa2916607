// Stand-in for Minecraft 1.20.4: what a particle is made of, plain, for running the mod without the game.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
