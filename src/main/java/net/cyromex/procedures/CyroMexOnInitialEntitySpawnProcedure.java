/*
 * When an entity first spawns, hides it at once, then two server ticks later slows it, starts its
 * spawn animation if it is a CyroMexEntity, and shows it again. The invisible flag bridges the
 * delay between the two steps.
 */
package net.cyromex.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.cyromex.CyroMexMod;
import net.cyromex.entity.CyroMexEntity;

public class CyroMexOnInitialEntitySpawnProcedure {
	
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			// Invisibility lasts 5 ticks at amplifier 10 with no particles, added only on the
			// server.
			if (_ent instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 5, 10, (false), (false)));
		}
		// Sets the flag directly, so it applies on either side.
		entity.setInvisible(true);
		// After two ticks: slow the entity, play the spawn animation and make it visible again
		CyroMexMod.queueServerWork(2, () -> {
			{
				Entity _ent = entity;
				// Slowness lasts 32 ticks at amplifier 222, server side only.
				if (_ent instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 32, 222, (false), (false)));
			}
			for (int index0 = 0; index0 < 20; index0++) {
				if (entity instanceof CyroMexEntity animatable)
					animatable.setAnimation("animation.spawn");
			}
			entity.setInvisible(false);
		});
	}
}
