// Stand-in for Minecraft 1.20.4: the vanilla items (not block items) the mod and its tests name, registered with their ids, plain, for running the mod without the game.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.food.FoodProperties;

public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item BOOK = register("book", new Item(new Item.Properties()));
	public static final Item ENCHANTED_BOOK = register("enchanted_book", new Item(new Item.Properties().stacksTo(1)));
	public static final Item STICK = register("stick", new Item(new Item.Properties()));
	public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
	public static final Item IRON_SWORD = register("iron_sword", new Item(new Item.Properties().durability(250)));
	public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
	public static final Item WATER_BUCKET = register("water_bucket", new Item(new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
	public static final Item BEEF = register("beef", meat(3, 0.3F));
	public static final Item PORKCHOP = register("porkchop", meat(3, 0.3F));
	public static final Item CHICKEN = register("chicken", meat(2, 0.3F));
	public static final Item MUTTON = register("mutton", meat(2, 0.3F));
	public static final Item RABBIT = register("rabbit", meat(3, 0.3F));

	private static Item meat(int nutrition, float saturation) { return new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(nutrition).saturationMod(saturation).meat().build())); }
	private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, id, item); }
}
