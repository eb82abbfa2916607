// Stand-in for Minecraft 1.20.4: runs away from an entity, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	private static final double FLEE_DISTANCE = 8.0;
	protected final PathfinderMob mob;
	private final double walkSpeedModifier;
	private final double sprintSpeedModifier;
	@Nullable
	protected T toAvoid;
	@Nullable
	private Vec3 fleeTo;
	protected final float maxDist;
	protected final Class<T> avoidClass;
	protected final Predicate<LivingEntity> avoidPredicate;
	protected final Predicate<LivingEntity> predicateOnAvoidEntity;

	public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, Predicate<LivingEntity> avoidPredicate, float maxDist, double walkSpeedModifier,
			double sprintSpeedModifier, Predicate<LivingEntity> predicateOnAvoidEntity) {
		this.mob = mob;
		this.avoidClass = avoidClass;
		this.avoidPredicate = avoidPredicate;
		this.maxDist = maxDist;
		this.walkSpeedModifier = walkSpeedModifier;
		this.sprintSpeedModifier = sprintSpeedModifier;
		this.predicateOnAvoidEntity = predicateOnAvoidEntity;
		setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		// A point 8 blocks straight away is taken, with no path check, unlike the game, which
		// picks a random reachable spot up to 16 blocks off and gives up if it is no farther from
		// the threat.
		toAvoid = nearest(mob, avoidClass, mob.getBoundingBox().inflate(maxDist, 3.0, maxDist), e -> e.isAlive() && mob.distanceToSqr(e) <= maxDist * maxDist
				&& avoidPredicate.test(e) && predicateOnAvoidEntity.test(e) && mob.hasLineOfSight(e));
		if (toAvoid == null)
			return false;
		// Straight away from it; a random way when standing on the same spot.
		Vec3 away = new Vec3(mob.getX() - toAvoid.getX(), 0.0, mob.getZ() - toAvoid.getZ());
		double length = away.length();
		if (length < 1.0E-4) {
			double angle = Math.PI * 2 * mob.getRandom().nextDouble();
			away = new Vec3(Math.cos(angle), 0.0, Math.sin(angle));
			length = 1.0;
		}
		fleeTo = mob.position().add(away.scale(FLEE_DISTANCE / length));
		return true;
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone();
	}

	@Override
	public void start() {
		mob.getNavigation().moveTo(fleeTo.x, fleeTo.y, fleeTo.z, walkSpeedModifier);
	}

	@Override
	public void stop() {
		toAvoid = null;
	}

	@Override
	public void tick() {
		if (toAvoid != null)
			mob.getNavigation().setSpeedModifier(mob.distanceToSqr(toAvoid) < 49.0 ? sprintSpeedModifier : walkSpeedModifier);
	}
}
