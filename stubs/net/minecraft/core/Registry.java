// Stand-in for Minecraft 1.20.4: a registry of values by id, plain, for running the mod without the game.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
	private final ResourceLocation defaultId;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

	/** defaultId: the id answered for unknown ids (air for blocks and items), or null. */
	public Registry(ResourceLocation defaultId) {
		this.defaultId = defaultId;
	}

	public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
		registry.put(id, value);
		return value;
	}

	public static <T> T register(Registry<? super T> registry, String id, T value) { return register(registry, new ResourceLocation(id), value); }

	// A later value under the same id replaces the earlier one (a host booted twice in one run).
	private void put(ResourceLocation id, T value) {
		T old = byId.put(id, value);
		if (old != null)
			byValue.remove(old);
		byValue.put(value, id);
	}

	public T get(ResourceLocation id) {
		T v = id == null ? null : byId.get(id);
		return v == null && defaultId != null ? byId.get(defaultId) : v;
	}

	public ResourceLocation getKey(T value) {
		ResourceLocation id = byValue.get(value);
		return id == null ? defaultId : id;
	}

	public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> k) { return new Holder.Reference<>(k); }
	@Override public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }
}
