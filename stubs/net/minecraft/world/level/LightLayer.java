// Stand-in for Minecraft 1.20.4: sky or block light, plain, for running the mod without the game.
package net.minecraft.world.level;

public enum LightLayer {
	SKY, BLOCK
}
