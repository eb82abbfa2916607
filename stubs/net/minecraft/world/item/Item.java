// Stand-in for Minecraft 1.20.4: an item type, plain, for running the mod without the game.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
	/** The block item of each block (filled by BlockItem). */
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	@Nullable
	private final Item craftingRemainingItem;
	@Nullable
	private final FoodProperties foodProperties;

	public Item(Properties properties) {
		this.craftingRemainingItem = properties.craftingRemainingItem;
		this.foodProperties = properties.foodProperties;
	}

	@Override public Item asItem() { return this; }
	public boolean isEdible() { return foodProperties != null; }
	public UseAnim getUseAnimation(ItemStack stack) { return isEdible() ? UseAnim.EAT : UseAnim.NONE; }
	public boolean hasCraftingRemainingItem() { return craftingRemainingItem != null; }

	/** NeoForge: hands the item's client extensions (its custom renderer) to the consumer; plain items have none. */
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
	}

	@Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

	public static class Properties {
		Item craftingRemainingItem;
		FoodProperties foodProperties;

		public Properties craftRemainder(Item item) {
			craftingRemainingItem = item;
			return this;
		}

		public Properties food(FoodProperties food) {
			foodProperties = food;
			return this;
		}
	}
}
