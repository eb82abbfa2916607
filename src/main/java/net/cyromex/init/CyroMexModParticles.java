/*
 * Binds three custom particle types to sprite-set providers on the client, so the game can build
 * each particle from its sprite set when one is spawned.
 */
package net.cyromex.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.cyromex.client.particle.RavEchoNormalParticle;
import net.cyromex.client.particle.RavEchoWarningParticle;
import net.cyromex.client.particle.ScreamParticle;

/**
 * The CLIENT value restricts this subscriber to the physical client, so dedicated servers never
 * load it.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CyroMexModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Calling get() is valid here because particle types are registered before this event
		// fires.
		event.registerSpriteSet(CyroMexModParticleTypes.RAV_ECHO_NORMAL.get(), RavEchoNormalParticle::provider);
		event.registerSpriteSet(CyroMexModParticleTypes.RAV_ECHO_WARNING.get(), RavEchoWarningParticle::provider);
		event.registerSpriteSet(CyroMexModParticleTypes.SCREAM.get(), ScreamParticle::provider);
	}
}
