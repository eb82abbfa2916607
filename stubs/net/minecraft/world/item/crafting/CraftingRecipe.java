// Stand-in for Minecraft 1.20.4: a crafting-table recipe (its input is the grid of stacks), plain, for running the mod without the game.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface CraftingRecipe extends Recipe<List<ItemStack>> {
}
