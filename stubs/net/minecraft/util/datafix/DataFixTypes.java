// Stand-in for Minecraft 1.20.4: the kinds of saved data that get upgraded (never used here), plain, for running the mod without the game.
package net.minecraft.util.datafix;

public enum DataFixTypes {
	LEVEL, SAVED_DATA_COMMAND_STORAGE, SAVED_DATA_MAP_DATA, SAVED_DATA_RAIDS
}
