// Stand-in for Minecraft 1.20.4: an advancement with its id, plain, for running the mod without the game.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public record AdvancementHolder(ResourceLocation id, Advancement value) {
}
