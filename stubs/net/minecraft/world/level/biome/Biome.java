// Stand-in for Minecraft 1.20.4: a biome (its tags come through its holder's id), plain, for running the mod without the game.
package net.minecraft.world.level.biome;

public class Biome {
}
