// Stand-in for Minecraft 1.20.4: a tag name; members come from data/<ns>/tags/<folder>/<path>.json on the classpath plus the few vanilla tags below, plain, for running the mod without the game.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	private static final Map<String, List<String>> VANILLA = new HashMap<>();
	private static final Map<String, Set<ResourceLocation>> CACHE = new HashMap<>();

	static {
		String[] colours = { "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray", "cyan", "purple",
				"blue", "brown", "green", "red", "black" };
		String[] woods = { "oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "bamboo", "crimson", "warped" };
		vanilla("blocks", "wool", colours, "_wool");
		vanilla("blocks", "wool_carpets", colours, "_carpet");
		vanilla("blocks", "beds", colours, "_bed");
		vanilla("blocks", "wooden_doors", woods, "_door");
		vanilla("blocks", "doors", new String[] { "#minecraft:wooden_doors", "minecraft:iron_door" }, "");
		vanilla("blocks", "wooden_trapdoors", woods, "_trapdoor");
		vanilla("blocks", "trapdoors", new String[] { "#minecraft:wooden_trapdoors", "minecraft:iron_trapdoor" }, "");
		vanilla("blocks", "fence_gates", woods, "_fence_gate");
		vanilla("blocks", "leaves", new String[] { "oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "azalea",
				"flowering_azalea" }, "_leaves");
		// This fixed list holds only some of the game's overworld biomes; jagged_peaks and
		// old_growth_pine_taiga, for instance, are in the game's tag but not here.
		vanilla("worldgen/biome", "is_overworld", new String[] { "plains", "sunflower_plains", "snowy_plains", "forest", "flower_forest",
				"birch_forest", "dark_forest", "taiga", "snowy_taiga", "desert", "savanna", "jungle", "swamp", "mangrove_swamp", "badlands",
				"meadow", "cherry_grove", "windswept_hills", "stony_shore", "beach", "river", "frozen_river", "ocean", "deep_ocean",
				"mushroom_fields", "dripstone_caves", "lush_caves", "deep_dark" }, "");
	}

	private static void vanilla(String folder, String name, String[] parts, String suffix) {
		List<String> ids = new ArrayList<>();
		for (String p : parts)
			ids.add(p.contains(":") ? p : "minecraft:" + p + suffix);
		VANILLA.put(folder + "/minecraft:" + name, ids);
	}

	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

	/** The data folder of a registry's tags: blocks, items, entity_types, worldgen/biome... */
	private String folder() {
		String p = registry.location().getPath();
		return switch (p) {
			case "block", "item", "entity_type", "fluid", "game_event" -> p + "s";
			default -> p;
		};
	}

	/** Is the value with this registry id in the tag? */
	public boolean contains(ResourceLocation id) { return members().contains(id); }

	/** Is this registered value in the tag? It is matched by its registry id. */
	@SuppressWarnings("unchecked")
	public boolean contains(T value) {
		Registry<T> r = (Registry<T>) BuiltInRegistries.REGISTRY.get(registry.location());
		ResourceLocation id = r == null ? null : r.getKey(value);
		return id != null && contains(id);
	}

	public Set<ResourceLocation> members() {
		String k = folder() + "/" + location;
		synchronized (CACHE) {
			Set<ResourceLocation> s = CACHE.get(k);
			if (s == null)
				CACHE.put(k, s = Collections.unmodifiableSet(resolve(folder(), location, new HashSet<>())));
			return s;
		}
	}

	private static Set<ResourceLocation> resolve(String folder, ResourceLocation id, Set<String> seen) {
		Set<ResourceLocation> out = new LinkedHashSet<>();
		// A tag met a second time yields nothing instead of the error the game reports for a
		// cycle.
		if (!seen.add(folder + "/" + id))
			return out;
		List<Object> entries = new ArrayList<>(VANILLA.getOrDefault(folder + "/" + id, List.of()));
		ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader()
				: TagKey.class.getClassLoader();
		try {
			Enumeration<URL> files = cl.getResources("data/" + id.getNamespace() + "/tags/" + folder + "/" + id.getPath() + ".json");
			while (files.hasMoreElements()) {
				try (InputStream in = files.nextElement().openStream()) {
					JsonObject json = GsonHelper.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
					if (json.has("replace") && json.get("replace").getAsBoolean())
						entries.clear();
					if (json.has("values"))
						json.getAsJsonArray("values").forEach(entries::add);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read tag " + folder + "/" + id, e);
		}
		for (Object e : entries) {
			// An object entry is added by its id whatever its required flag, and no entry is
			// checked against a registry; the game drops a missing optional entry and fails the
			// tag on a missing required one.
			String s = e instanceof JsonObject o ? o.get("id").getAsString() : e instanceof JsonElement j ? j.getAsString() : String.valueOf(e);
			if (s.startsWith("#"))
				out.addAll(resolve(folder, new ResourceLocation(s.substring(1)), seen));
			else
				out.add(new ResourceLocation(s));
		}
		return out;
	}
}
