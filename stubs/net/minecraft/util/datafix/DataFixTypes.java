// Stand-in for Minecraft 1.20.4: the kinds of saved data that get upgraded (never used here), plain, for running the mod without the game.
package net.minecraft.util.datafix;

public enum DataFixTypes {
}
