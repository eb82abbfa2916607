// Stand-in for Minecraft 1.20.4: a recipe (its ingredients and result), plain, for running the mod without the game.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;

public interface Recipe<C> {
	ItemStack getResultItem(RegistryAccess registries);

	default List<Ingredient> getIngredients() { return List.of(); }
}
