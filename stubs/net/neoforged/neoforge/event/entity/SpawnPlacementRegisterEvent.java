// Stand-in for NeoForge 20.4: the mod-bus event collecting spawn placements, plain, for running the mod without the game.
package net.neoforged.neoforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
	public record Entry(SpawnPlacements.Type placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<?> predicate) {
	}

	private final Map<EntityType<?>, Entry> entries = new LinkedHashMap<>();

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap,
			SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
		Entry old = entries.get(entityType);
		SpawnPlacements.SpawnPredicate<T> combined = predicate;
		// With no earlier register call for this type here, AND and OR just store the predicate;
		// NeoForge combines them with the vanilla placement, which this stub never holds.
		if (old != null && operation != Operation.REPLACE) {
			SpawnPlacements.SpawnPredicate<T> first = (SpawnPlacements.SpawnPredicate) old.predicate();
			combined = operation == Operation.AND
					? (t, l, r, p, rnd) -> first.test(t, l, r, p, rnd) && predicate.test(t, l, r, p, rnd)
					: (t, l, r, p, rnd) -> first.test(t, l, r, p, rnd) || predicate.test(t, l, r, p, rnd);
		}
		entries.put(entityType, new Entry(placementType, heightmap, combined));
	}

	public Map<EntityType<?>, Entry> getEntries() {
		return entries;
	}

	public enum Operation {
		OR, AND, REPLACE
	}
}
