// Stand-in for NeoForge 20.4: an explosion, plain, for running the mod without the game.
package net.neoforged.neoforge.event.level;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class ExplosionEvent extends Event {
	private final Level level;
	private final Explosion explosion;

	protected ExplosionEvent(Level level, Explosion explosion) {
		this.level = level;
		this.explosion = explosion;
	}

	public Level getLevel() {
		return level;
	}

	public Explosion getExplosion() {
		return explosion;
	}

	// Posted after the explosion has found what it hits, before it hits them.
	public static class Detonate extends ExplosionEvent {
		public Detonate(Level level, Explosion explosion, List<Entity> affectedEntities) {
			super(level, explosion);
		}
	}
}
