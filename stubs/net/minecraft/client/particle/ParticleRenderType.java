// Stand-in for Minecraft 1.20.4: how a particle is drawn, plain, for running the mod without the game.
package net.minecraft.client.particle;

public interface ParticleRenderType {
	ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new ParticleRenderType() {
	};
}
