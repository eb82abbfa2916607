// Stand-in for Minecraft 1.20.4: the kind of a synched entity value, plain, for running the mod without the game.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
