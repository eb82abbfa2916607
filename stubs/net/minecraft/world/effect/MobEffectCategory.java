// Stand-in for Minecraft 1.20.4: whether an effect helps or harms, plain, for running the mod without the game.
package net.minecraft.world.effect;

public enum MobEffectCategory {
	BENEFICIAL, HARMFUL, NEUTRAL
}
