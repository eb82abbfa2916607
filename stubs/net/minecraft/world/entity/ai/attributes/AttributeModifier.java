// Stand-in for Minecraft 1.20.4: a change to an attribute, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, Operation operation) {
	public enum Operation {
		MULTIPLY_TOTAL
	}
}
