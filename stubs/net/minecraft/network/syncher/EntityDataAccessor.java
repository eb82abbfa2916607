// Stand-in for Minecraft 1.20.4: the key of one synched entity value, plain, for running the mod without the game.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
