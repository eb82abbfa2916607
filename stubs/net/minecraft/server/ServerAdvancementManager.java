// Stand-in for Minecraft 1.20.4: the server's advancements, read from data/<ns>/advancements/<path>.json on the classpath, plain, for running the mod without the game.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import com.google.gson.JsonObject;

import net.minecraft.util.GsonHelper;

/**
 * Loaded on first request, a miss cached as null, and only criterion names kept, unlike the game's
 * full load with the data packs.
 */
public class ServerAdvancementManager {
	private final Map<ResourceLocation, AdvancementHolder> loaded = new HashMap<>();

	@Nullable
	public AdvancementHolder get(ResourceLocation id) {
		if (!loaded.containsKey(id))
			loaded.put(id, load(id));
		return loaded.get(id);
	}

	@Nullable
	private static AdvancementHolder load(ResourceLocation id) {
		String path = "data/" + id.getNamespace() + "/advancements/" + id.getPath() + ".json";
		ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader()
				: ServerAdvancementManager.class.getClassLoader();
		try (InputStream in = cl.getResourceAsStream(path)) {
			if (in == null)
				return null;
			JsonObject json = GsonHelper.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			LinkedHashSet<String> criteria = new LinkedHashSet<>();
			if (json.has("criteria"))
				criteria.addAll(json.getAsJsonObject("criteria").keySet());
			return new AdvancementHolder(id, new Advancement(criteria));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read advancement " + id, e);
		}
	}
}
