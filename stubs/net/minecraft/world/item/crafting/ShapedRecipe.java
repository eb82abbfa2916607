// Stand-in for Minecraft 1.20.4: a shaped crafting recipe held as its grid of ingredients (Ingredient.EMPTY for blank slots) and its result, plain, for running the mod without the game.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;

public class ShapedRecipe implements CraftingRecipe {
	private final List<Ingredient> ingredients;
	private final ItemStack result;

	public ShapedRecipe(List<Ingredient> ingredients, ItemStack result) {
		this.ingredients = List.copyOf(ingredients);
		this.result = result;
	}

	@Override public List<Ingredient> getIngredients() { return ingredients; }
	@Override public ItemStack getResultItem(RegistryAccess registries) { return result; }
}
