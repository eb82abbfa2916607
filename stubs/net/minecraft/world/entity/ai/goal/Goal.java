// Stand-in for Minecraft 1.20.4: one AI goal of a mob, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;

public abstract class Goal {
	private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	public abstract boolean canUse();

	public boolean canContinueToUse() {
		return canUse();
	}

	public boolean isInterruptable() {
		return true;
	}

	public void start() {
	}

	public void stop() {
	}

	public boolean requiresUpdateEveryTick() {
		return false;
	}

	public void tick() {
	}

	public void setFlags(EnumSet<Flag> flags) {
		this.flags.clear();
		this.flags.addAll(flags);
	}

	public EnumSet<Flag> getFlags() {
		return flags;
	}

	protected int adjustedTickDelay(int ticks) {
		return requiresUpdateEveryTick() ? ticks : reducedTickDelay(ticks);
	}

	protected static int reducedTickDelay(int ticks) {
		return (ticks + 1) / 2;
	}

	// Stand-in helper: the entity of the class nearest to the mob in the box that passes the test.
	@Nullable
	protected static <T extends Entity> T nearest(Mob mob, Class<T> type, AABB box, Predicate<? super T> test) {
		T best = null;
		double bestDistance = Double.MAX_VALUE;
		for (T e : mob.level().getEntitiesOfClass(type, box, e -> e != mob && test.test(e))) {
			double d = mob.distanceToSqr(e);
			if (d < bestDistance) {
				bestDistance = d;
				best = e;
			}
		}
		return best;
	}

	public enum Flag {
		MOVE, LOOK, JUMP, TARGET
	}
}
