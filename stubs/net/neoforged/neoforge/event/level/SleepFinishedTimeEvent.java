// Stand-in for NeoForge 20.4: the night skipped by sleeping, plain, for running the mod without the game.
package net.neoforged.neoforge.event.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;

public class SleepFinishedTimeEvent extends Event {
	private final ServerLevel level;
	private final long newTime;

	public SleepFinishedTimeEvent(ServerLevel level, long newTime, long minTime) {
		this.level = level;
		this.newTime = newTime;
	}

	public LevelAccessor getLevel() {
		return level;
	}

	public long getNewTime() {
		return newTime;
	}
}
