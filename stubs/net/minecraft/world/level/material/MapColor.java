// Stand-in for Minecraft 1.20.4: the map colour of a block, plain, for running the mod without the game.
package net.minecraft.world.level.material;

public class MapColor {
	public static final MapColor CRIMSON_HYPHAE = new MapColor();
}
