/*
 * Registers three simple particle types under the_ravenous. Two echo variants are registered with
 * false and the scream particle with true, so they differ in how the client limits them.
 */
package net.cyromex.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CyroMexModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE,
			"the_ravenous");
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> RAV_ECHO_NORMAL = REGISTRY
			.register("rav_echo_normal", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> RAV_ECHO_WARNING = REGISTRY
			.register("rav_echo_warning", () -> new SimpleParticleType(false));
	/**
	 * Passing true lets scream particles override the client's particle limiter. The echo
	 * particles, built with false, are still subject to it.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SCREAM = REGISTRY.register("scream",
			() -> new SimpleParticleType(true));
}
