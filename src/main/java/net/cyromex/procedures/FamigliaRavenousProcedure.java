package net.cyromex.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.living.LivingAttackEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.cyromex.entity.BabyRavenousEntity;
import net.cyromex.entity.MiniRavEntity;

@Mod.EventBusSubscriber
public class FamigliaRavenousProcedure {

	private static boolean famiglia(Entity entity) {
		return RavUrloComune.isRavenous(entity) || entity instanceof MiniRavEntity;
	}

	/** Un Ravenous o un MiniRav non prende mai di mira un Baby. */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onBersaglio(LivingChangeTargetEvent event) {
		if (!famiglia(event.getEntity())) return;
		// HIGHEST cancels the change before lower-priority listeners act on it.
		if (event.getNewTarget() instanceof BabyRavenousEntity) event.setCanceled(true);
	}

	/** A ogni tick toglie bersaglio e ultimo aggressore se sono un Baby. */
	@SubscribeEvent
	public static void onTick(LivingEvent.LivingTickEvent event) {
		if (!(event.getEntity() instanceof Mob mob)) return;
		if (!famiglia(mob)) return;
		// Backstop for any Baby target that slipped past onBersaglio. Clearing the last attacker
		// as well stops hurt-by retaliation from choosing the Baby again.
		if (mob.getTarget() instanceof BabyRavenousEntity) mob.setTarget(null);
		if (mob.getLastHurtByMob() instanceof BabyRavenousEntity) mob.setLastHurtByMob(null);
	}

	/** Il Baby non subisce attacchi dalla famiglia, né diretti né
	 *  tramite proiettile. */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onAttacco(LivingAttackEvent event) {
		if (!(event.getEntity() instanceof BabyRavenousEntity)) return;
		DamageSource fonte = event.getSource();
		// Checking both sources covers a family shooter, where the projectile is the direct entity
		// and the shooter is the source entity.
		if (famiglia(fonte.getEntity()) || famiglia(fonte.getDirectEntity()))
			event.setCanceled(true);
	}
}
