/*
 * Registers the mod's three status effects in a deferred mob-effect register under the_ravenous.
 * Each holder yields its effect instance only after registration has run.
 */
package net.cyromex.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cyromex.potion.CameraShakeMobEffect;
import net.cyromex.potion.RavScreamcooldownMobEffect;
import net.cyromex.potion.StunMobEffect;

public class CyroMexModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT,
			"the_ravenous");
	public static final DeferredHolder<MobEffect, MobEffect> CAMERA_SHAKE = REGISTRY.register("camera_shake",
			() -> new CameraShakeMobEffect());
	/**
	 * The registered id is rav_screamcooldown, written as one word after "rav_". Anything that
	 * looks the effect up by id, such as the /effect command, must use that exact spelling.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> RAV_SCREAMCOOLDOWN = REGISTRY.register("rav_screamcooldown",
			() -> new RavScreamcooldownMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> STUN = REGISTRY.register("stun", () -> new StunMobEffect());
}
