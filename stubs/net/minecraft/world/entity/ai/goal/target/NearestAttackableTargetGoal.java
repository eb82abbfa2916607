// Stand-in for Minecraft 1.20.4: targets the nearest entity of a class, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	protected final int randomInterval;
	@Nullable
	protected LivingEntity target;
	@Nullable
	private final Predicate<LivingEntity> targetPredicate;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, 10, mustSee, false, null);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
			@Nullable Predicate<LivingEntity> targetPredicate) {
		// The mustReach flag is dropped here; in the game it makes the goal also require a path to
		// the target.
		super(mob, mustSee);
		this.targetType = targetType;
		this.randomInterval = reducedTickDelay(randomInterval);
		this.targetPredicate = targetPredicate;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean canUse() {
		if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0)
			return false;
		findTarget();
		return target != null;
	}

	protected void findTarget() {
		double range = getFollowDistance();
		target = nearest(mob, targetType, mob.getBoundingBox().inflate(range, 4.0, range), e -> mob.distanceToSqr(e) <= range * range
				&& (targetPredicate == null || targetPredicate.test(e)) && canAttack(e, true));
	}

	@Override
	public void start() {
		mob.setTarget(target);
		super.start();
	}
}
