// Stand-in for NeoForge 20.4: a mob changing target, plain, for running the mod without the game.
package net.neoforged.neoforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingChangeTargetEvent extends LivingEvent implements ICancellableEvent {
	@Nullable
	private LivingEntity newTarget;

	public LivingChangeTargetEvent(LivingEntity entity, @Nullable LivingEntity newTarget) {
		super(entity);
		this.newTarget = newTarget;
	}

	@Nullable
	public LivingEntity getNewTarget() {
		return newTarget;
	}
}
