// Stand-in for Minecraft 1.20.4: looks at a nearby entity, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
	protected final Mob mob;
	@Nullable
	protected Entity lookAt;
	protected final float lookDistance;
	protected final Class<? extends LivingEntity> lookAtType;
	private int lookTime;

	/**
	 * The game also offers chance and horizontal-only options.
	 */
	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
		this.mob = mob;
		this.lookAtType = lookAtType;
		this.lookDistance = lookDistance;
		setFlags(EnumSet.of(Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		if (mob.getRandom().nextFloat() >= 0.02F)
			return false;
		// The game's goal overwrites a set target with the nearest entity; this stub keeps the
		// target.
		lookAt = mob.getTarget() != null ? mob.getTarget()
				: nearest(mob, lookAtType, mob.getBoundingBox().inflate(lookDistance, 3.0, lookDistance),
						e -> e.isAlive() && mob.distanceToSqr(e) <= lookDistance * lookDistance);
		return lookAt != null;
	}

	@Override
	public boolean canContinueToUse() {
		return lookAt != null && lookAt.isAlive() && mob.distanceToSqr(lookAt) <= lookDistance * lookDistance && lookTime > 0;
	}

	@Override
	public void start() {
		lookTime = adjustedTickDelay(40 + mob.getRandom().nextInt(40));
	}

	@Override
	public void stop() {
		lookAt = null;
	}

	@Override
	public void tick() {
		if (lookAt != null && lookAt.isAlive()) {
			mob.getLookControl().setLookAt(lookAt.getX(), lookAt.getEyeY(), lookAt.getZ());
			--lookTime;
		}
	}
}
