/*
 * A harmful effect that calls one procedure on the entity when it starts and another when it ends.
 * The end is caught by static handlers on the game event bus, one for expiry and one for removal,
 * both passing through a single filter.
 */
package net.cyromex.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.cyromex.procedures.StunEffectStartedappliedProcedure;
import net.cyromex.procedures.StunOFFProcedure;

@Mod.EventBusSubscriber
public class StunMobEffect extends MobEffect {
	public StunMobEffect() {
		super(MobEffectCategory.HARMFUL, -6710887);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		StunEffectStartedappliedProcedure.execute(entity);
	}

	// La fine dello stun, scaduto o tolto, arriva come evento.
	@SubscribeEvent
	public static void onScaduto(MobEffectEvent.Expired event) {
		fineStun(event);
	}

	@SubscribeEvent
	public static void onTolto(MobEffectEvent.Remove event) {
		fineStun(event);
	}

	private static void fineStun(MobEffectEvent event) {
		// An event may carry no instance, and the ending of other effects arrives here too, so
		// both are checked before the off procedure runs.
		if (event.getEffectInstance() != null && event.getEffectInstance().getEffect() instanceof StunMobEffect)
			StunOFFProcedure.execute(event.getEntity());
	}
}
