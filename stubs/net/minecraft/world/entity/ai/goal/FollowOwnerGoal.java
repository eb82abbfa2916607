// Stand-in for Minecraft 1.20.4: follows the owner, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
	private final TamableAnimal tamable;
	@Nullable
	private LivingEntity owner;
	private final double speedModifier;
	private final float startDistance;
	private final float stopDistance;
	private int timeToRecalcPath;

	public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
		this.tamable = tamable;
		this.speedModifier = speedModifier;
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		LivingEntity owner = tamable.getOwner();
		if (owner == null || owner.isSpectator() || unableToMove() || tamable.distanceToSqr(owner) < startDistance * startDistance)
			return false;
		this.owner = owner;
		return true;
	}

	@Override
	public boolean canContinueToUse() {
		return owner != null && !tamable.getNavigation().isDone() && !unableToMove() && tamable.distanceToSqr(owner) > stopDistance * stopDistance;
	}

	private boolean unableToMove() {
		// Only riding counts here, unlike the game, which also stops a sitting or leashed animal.
		return tamable.isPassenger();
	}

	@Override
	public void start() {
		timeToRecalcPath = 0;
	}

	@Override
	public void stop() {
		owner = null;
		tamable.getNavigation().stop();
	}

	@Override
	public void tick() {
		tamable.getLookControl().setLookAt(owner, 10.0F, 40.0F);
		if (--timeToRecalcPath > 0)
			return;
		timeToRecalcPath = adjustedTickDelay(10);
		if (tamable.distanceToSqr(owner) >= 144.0) {
			// The stub moves onto the owner's exact spot and ignores canFly, unlike the game,
			// which seeks a safe free block near the owner.
			tamable.moveTo(owner.getX(), owner.getY(), owner.getZ(), tamable.getYRot(), tamable.getXRot());
			tamable.getNavigation().stop();
		} else {
			tamable.getNavigation().moveTo(owner, speedModifier);
		}
	}
}
