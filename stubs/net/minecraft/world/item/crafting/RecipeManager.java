// Stand-in for Minecraft 1.20.4: the recipes of a server; a test or driver puts them in with addRecipe, plain, for running the mod without the game.
package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class RecipeManager {
	private final Map<ResourceLocation, RecipeHolder<?>> recipes = new LinkedHashMap<>();

	/** Stand-in: adds (or replaces, by id) a recipe. */
	public void addRecipe(RecipeHolder<?> recipe) { recipes.put(recipe.id(), recipe); }
	public Collection<RecipeHolder<?>> getRecipes() { return Collections.unmodifiableCollection(recipes.values()); }

}
