// Stand-in for Minecraft 1.20.4: a mob's goals by priority, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the game's selector, this stub has no control flags to disable and no way to remove
 * goals.
 */
public class GoalSelector {
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
	private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

	public void addGoal(int priority, Goal goal) {
		availableGoals.add(new WrappedGoal(priority, goal));
	}

	public void tick() {
		List<WrappedGoal> goals = List.copyOf(availableGoals);
		for (WrappedGoal w : goals)
			if (w.isRunning() && !w.getGoal().canContinueToUse())
				w.stop();
		lockedFlags.values().removeIf(w -> !w.isRunning());
		for (WrappedGoal w : goals) {
			if (w.isRunning() || !w.getGoal().getFlags().stream().allMatch(f -> free(f, w)) || !w.getGoal().canUse())
				continue;
			for (Goal.Flag f : w.getGoal().getFlags()) {
				WrappedGoal old = lockedFlags.put(f, w);
				if (old != null)
					old.stop();
			}
			w.start();
		}
		tickRunningGoals(true);
	}

	private boolean free(Goal.Flag flag, WrappedGoal goal) {
		WrappedGoal holder = lockedFlags.get(flag);
		return holder == null || !holder.isRunning() || holder.canBeReplacedBy(goal);
	}

	public void tickRunningGoals(boolean all) {
		for (WrappedGoal w : List.copyOf(availableGoals))
			if (w.isRunning() && (all || w.getGoal().requiresUpdateEveryTick()))
				w.getGoal().tick();
	}
}
