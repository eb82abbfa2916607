// Stand-in for Minecraft 1.20.4: a level's saved data by name, kept on a "disk" of CompoundTags, plain, for running the mod without the game.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	/** Stand-in for the level's data folder: name -> saved file ({"data": ...}). */
	public final Map<String, CompoundTag> disk = new HashMap<>();

	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		T data = get(factory, name);
		if (data == null) {
			data = factory.constructor().get();
			set(name, data);
		}
		return data;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T get(SavedData.Factory<T> factory, String name) {
		SavedData data = cache.get(name);
		if (data == null && disk.containsKey(name)) {
			data = factory.deserializer().apply(disk.get(name).getCompound("data"));
			cache.put(name, data);
		}
		return (T) data;
	}

	public void set(String name, SavedData data) { cache.put(name, data); }

	/** Writes every changed data to the disk. */
	public void save() {
		cache.forEach((name, data) -> {
			if (data.isDirty()) {
				CompoundTag file = new CompoundTag();
				file.put("data", data.save(new CompoundTag()));
				disk.put(name, file);
				data.setDirty(false);
			}
		});
	}

	/** Stand-in: forgets what is loaded, as when the world closes; the next get reads it back from the disk. */
	public void clearCache() { cache.clear(); }
}
