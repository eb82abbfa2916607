// Stand-in for Minecraft 1.20.4: a player's progress on one advancement, plain, for running the mod without the game.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdvancementProgress {
	private final Map<String, Boolean> criteria = new LinkedHashMap<>();

	public void update(Set<String> names) {
		criteria.keySet().retainAll(names);
		names.forEach(n -> criteria.putIfAbsent(n, false));
	}

	/** Every criterion done (an advancement without criteria is never done). */
	public boolean isDone() { return !criteria.isEmpty() && !criteria.containsValue(false); }

	public boolean grantProgress(String name) {
		if (!Boolean.FALSE.equals(criteria.get(name)))
			return false;
		criteria.put(name, true);
		return true;
	}

	public Iterable<String> getRemainingCriteria() { return names(false); }

	private List<String> names(boolean done) {
		List<String> out = new ArrayList<>();
		criteria.forEach((n, d) -> {
			if (d == done)
				out.add(n);
		});
		return out;
	}
}
