// Stand-in for Minecraft 1.20.4: a kind of damage, plain, for running the mod without the game.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
