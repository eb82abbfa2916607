// Stand-in for Minecraft 1.20.4: the vanilla items (not block items) the mod and its tests name, registered with their ids, plain, for running the mod without the game.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.food.FoodProperties;

public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item BOOK = register("book", new Item(new Item.Properties()));
	public static final Item ENCHANTED_BOOK = register("enchanted_book", new Item(new Item.Properties()));
	public static final Item STICK = register("stick", new Item(new Item.Properties()));
	public static final Item IRON_SWORD = register("iron_sword", new Item(new Item.Properties()));
	public static final Item BUCKET = register("bucket", new Item(new Item.Properties()));
	public static final Item WATER_BUCKET = register("water_bucket", new Item(new Item.Properties().craftRemainder(BUCKET)));
	public static final Item BEEF = register("beef", meat());
	public static final Item PORKCHOP = register("porkchop", meat());
	public static final Item CHICKEN = register("chicken", meat());
	public static final Item MUTTON = register("mutton", meat());

	/**
	 * Each meat gets a food built from an empty builder here, unlike the game, where each meat has
	 * its own nutrition and saturation.
	 */
	private static Item meat() { return new Item(new Item.Properties().food(new FoodProperties.Builder().build())); }
	private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, id, item); }
}
