// Stand-in for Minecraft 1.20.4: a recipe with its id, plain, for running the mod without the game.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public record RecipeHolder<T extends Recipe<?>>(ResourceLocation id, T value) {
}
