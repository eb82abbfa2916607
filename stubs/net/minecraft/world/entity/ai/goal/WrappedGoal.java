// Stand-in for Minecraft 1.20.4: a goal in a selector, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
	private final Goal goal;
	private final int priority;
	private boolean isRunning;

	public WrappedGoal(int priority, Goal goal) {
		this.priority = priority;
		this.goal = goal;
	}

	public boolean canBeReplacedBy(WrappedGoal other) {
		return goal.isInterruptable() && other.priority < priority;
	}

	public void start() {
		if (!isRunning)
			goal.start();
		isRunning = true;
	}

	public void stop() {
		if (isRunning)
			goal.stop();
		isRunning = false;
	}

	public boolean isRunning() {
		return isRunning;
	}

	public Goal getGoal() {
		return goal;
	}
}
