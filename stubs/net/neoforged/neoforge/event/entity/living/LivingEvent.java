// Stand-in for NeoForge 20.4: a living entity event and the tick, plain, for running the mod without the game.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class LivingEvent extends EntityEvent {
	protected LivingEvent(LivingEntity entity) {
		super(entity);
	}

	@Override
	public LivingEntity getEntity() {
		return (LivingEntity) super.getEntity();
	}

	// Posted at the start of each living entity's tick; cancelling skips the rest of the tick.
	public static class LivingTickEvent extends LivingEvent implements ICancellableEvent {
		public LivingTickEvent(LivingEntity entity) {
			super(entity);
		}
	}
}
