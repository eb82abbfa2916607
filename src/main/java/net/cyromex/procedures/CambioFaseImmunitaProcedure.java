package net.cyromex.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.living.LivingAttackEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@Mod.EventBusSubscriber
public class CambioFaseImmunitaProcedure {

	/** Tick di vita durante i quali il Ravenous ignora gli attacchi. */
	private static final int TICK_IMMUNITA = 15;
	/** Vita minima lasciata al Ravenous. */
	private static final float VITA_MINIMA = 1.0F;

	/** Un Ravenous appena comparso è immune a ogni attacco per i primi
	 *  TICK_IMMUNITA tick. */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onAttacco(LivingAttackEvent event) {
		Entity rav = event.getEntity();
		if (!RavUrloComune.isRavenous(rav)) return;
		// tickCount is not saved, so immunity restarts after a chunk reload. 15 ticks is 0.75 s.
		if (rav.tickCount < TICK_IMMUNITA) event.setCanceled(true);
	}

	/** Mentre "stfu" è 1 ed "erm" è 0 il danno non può uccidere il
	 *  Ravenous: gli resta almeno 1 HP. */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onDanno(LivingDamageEvent event) {
		LivingEntity rav = event.getEntity();
		if (!RavUrloComune.isRavenous(rav)) return;
		// Missing keys read as 0. Without "stfu" set to exactly 1, damage is never capped.
		boolean perdono = rav.getPersistentData().getDouble("stfu") == 1
				&& rav.getPersistentData().getDouble("erm") == 0;
		if (!perdono) return;
		// LOWEST priority lets other handlers adjust the amount first. At 5 HP a 12-damage hit
		// becomes 4. At 1 HP or less it becomes 0.
		float massimo = rav.getHealth() - VITA_MINIMA;
		event.setAmount(Math.min(event.getAmount(), Math.max(0.0F, massimo)));
	}
}
