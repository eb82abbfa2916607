package net.cyromex.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.cyromex.CyroMexMod;
import net.cyromex.entity.CyroMexEntity;

public class CyroMexOnInitialEntitySpawnProcedure {
	
	/**
	 * A null entity returns at once, so no work is queued.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			// The 5-tick duration outlasts the 2-tick delay below, so this effect is still active
			// when the second one is added.
			Entity _ent = entity;
			if (_ent instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 5, 10, (false), (false)));
		}
		// The queued task undoes this with false, so both calls must stay paired.
		entity.m_6842_(true);
		// After two ticks: slow the entity, play the spawn animation and make it visible again
		CyroMexMod.queueServerWork(2, () -> {
			{
				Entity _ent = entity;
				if (_ent instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 32, 222, (false), (false)));
			}
			for (int index0 = 0; index0 < 20; index0++) {
				if (entity instanceof CyroMexEntity animatable)
					animatable.setAnimation("animation.spawn");
			}
			entity.m_6842_(false);
		});
	}
}
