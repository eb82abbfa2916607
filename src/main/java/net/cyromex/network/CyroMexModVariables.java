/*
 * Keeps the mod's persistent settings in two SavedData holders: one per level, and one stored only
 * in the overworld and shared by the whole server. On a server, get loads or creates the instance
 * through the level's data storage; on the client it returns a static in-memory instance that is
 * neither saved nor filled from the server. Field initializers are the defaults for a fresh
 * instance, while read overwrites every field from the tag.
 */
package net.cyromex.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;

public class CyroMexModVariables {
	/** Per livello: saved with each level's data storage. */
	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "the_ravenous_worldvars";
		public boolean ravbreak = true;

		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			ravbreak = nbt.getBoolean("ravbreak");
		}

		@Override
		public CompoundTag save(CompoundTag nbt) {
			nbt.putBoolean("ravbreak", ravbreak);
			return nbt;
		}

		static WorldVariables clientSide = new WorldVariables();

		public static WorldVariables get(LevelAccessor world) {
			// The first call on a level with no stored data builds a default instance; later calls
			// return the cached one. No data fixer type is given.
			if (world instanceof ServerLevel level)
				return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(WorldVariables::new, WorldVariables::load, null), DATA_NAME);
			return clientSide;
		}
	}

	/** Una per server: saved with the overworld's data storage. */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "the_ravenous_mapvars";
		public double RavSpawnRate = 100;
		public double EggSpeed = 1;
		public double ScannerSpeed = 1;
		public double BabyGiveback = 50;
		public double NightEggNights = 15;
		public double NightEggChance = 50;
		public double NightEggMax = 1;
		public boolean RavHeart = true;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * A key absent from the tag reads as 0 or false, not as the field default, so a tag saved
		 * without NightEggMax loads it as 0 rather than 1.
		 */
		public void read(CompoundTag nbt) {
			RavSpawnRate = nbt.getDouble("RavSpawnRate");
			EggSpeed = nbt.getDouble("EggSpeed");
			ScannerSpeed = nbt.getDouble("ScannerSpeed");
			BabyGiveback = nbt.getDouble("BabyGiveback");
			NightEggNights = nbt.getDouble("NightEggNights");
			NightEggChance = nbt.getDouble("NightEggChance");
			NightEggMax = nbt.getDouble("NightEggMax");
			RavHeart = nbt.getBoolean("RavHeart");
		}

		@Override
		public CompoundTag save(CompoundTag nbt) {
			nbt.putDouble("RavSpawnRate", RavSpawnRate);
			nbt.putDouble("EggSpeed", EggSpeed);
			nbt.putDouble("ScannerSpeed", ScannerSpeed);
			nbt.putDouble("BabyGiveback", BabyGiveback);
			nbt.putDouble("NightEggNights", NightEggNights);
			nbt.putDouble("NightEggChance", NightEggChance);
			nbt.putDouble("NightEggMax", NightEggMax);
			nbt.putBoolean("RavHeart", RavHeart);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			// Only marks the data dirty, so new values reach disk at the next save; nothing is
			// sent to clients here.
			this.setDirty();
		}

		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			// Any dimension resolves to the overworld's storage, so every level on the server
			// shares one instance.
			if (world instanceof ServerLevelAccessor serverLevelAcc)
				return serverLevelAcc.getLevel().getServer().overworld().getDataStorage()
						.computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load, null), DATA_NAME);
			return clientSide;
		}
	}
}
