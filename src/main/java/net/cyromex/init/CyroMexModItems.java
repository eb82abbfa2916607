/*
 * Registers the mod's items in a deferred item register under the_ravenous. These are thirteen
 * spawn eggs, one for each entity type bound in the renderer registration, three items for the
 * mod's blocks, and three items that stand alone. Spawn eggs take the entity holder itself, not
 * the entity type, so an egg can be built before its type is resolved. Block items reuse the
 * block's registered path as their id and read the block only inside their supplier. That supplier
 * runs after block registration.
 */
package net.cyromex.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cyromex.block.display.RavEggDisplayItem;
import net.cyromex.block.display.RavenousTrophyDisplayItem;
import net.cyromex.item.AntiRavenousItem;
import net.cyromex.item.ScreecherEcholocationOrganItem;
import net.cyromex.item.CyroMexEcholocationOrganItem;

public class CyroMexModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM,
			"the_ravenous");
	/**
	 * The two ints are the egg's base and spot colors. The base Ravenous and its numbered
	 * variants, 1 through 6, all share this pair, so their eggs can be told apart only by name.
	 */
	public static final DeferredHolder<Item, Item> THE_RAVENOUS_SPAWN_EGG = REGISTRY.register("the_ravenous_spawn_egg",
			() -> new DeferredSpawnEggItem(CyroMexModEntities.THE_RAVENOUS, -3165554, -4979433,
					new Item.Properties()));
	public static final DeferredHolder<Item, Item> THE_RAVENOUS_1_SPAWN_EGG = REGISTRY
			.register("the_ravenous_1_spawn_egg", () -> new DeferredSpawnEggItem(CyroMexModEntities.THE_RAVENOUS_1,
					-3165554, -4979433, new Item.Properties()));
	/**
	 * The base and spot colors are the same value here, so this egg shows a single flat color with
	 * no contrasting spots.
	 */
	public static final DeferredHolder<Item, Item> RAV_SCREAM_SPAWN_EGG = REGISTRY.register("rav_scream_spawn_egg",
			() -> new DeferredSpawnEggItem(CyroMexModEntities.RAV_SCREAM, -1, -1, new Item.Properties()));
	/**
	 * The item id is the block's registered path, so renaming the block renames this item. The
	 * block holder is read with get() only inside the supplier, when the block already exists.
	 */
	public static final DeferredHolder<Item, Item> RAV_EGG = REGISTRY.register(CyroMexModBlocks.RAV_EGG.getId()
			.getPath(), () -> new RavEggDisplayItem(CyroMexModBlocks.RAV_EGG.get(), new Item.Properties()));
	public static final DeferredHolder<Item, Item> THE_SCREECHER_SPAWN_EGG = REGISTRY.register("the_screecher_spawn_egg",
			() -> new DeferredSpawnEggItem(CyroMexModEntities.THE_SCREECHER, -5602977, -2179951,
					new Item.Properties()));
	public static final DeferredHolder<Item, Item> THE_RAVENOUS_2_SPAWN_EGG = REGISTRY.register("the_ravenous_2_spawn_egg",
			() -> new DeferredSpawnEggItem(CyroMexModEntities.THE_RAVENOUS_2, -3165554, -4979433,
					new Item.Properties()));
	public static final DeferredHolder<Item, Item> THE_RAVENOUS_3_SPAWN_EGG = REGISTRY.register("the_ravenous_3_spawn_egg",
			() -> new DeferredSpawnEggItem(CyroMexModEntities.THE_RAVENOUS_3, -3165554, -4979433,
					new Item.Properties()));
	public static final DeferredHolder<Item, Item> THE_RAVENOUS_4_SPAWN_EGG = REGISTRY.register("the_ravenous_4_spawn_egg",
			() -> new DeferredSpawnEggItem(CyroMexModEntities.THE_RAVENOUS_4, -3165554, -4979433,
					new Item.Properties()));
	public static final DeferredHolder<Item, Item> THE_RAVENOUS_5_SPAWN_EGG = REGISTRY.register("the_ravenous_5_spawn_egg",
			() -> new DeferredSpawnEggItem(CyroMexModEntities.THE_RAVENOUS_5, -3165554, -4979433,
					new Item.Properties()));
	public static final DeferredHolder<Item, Item> THE_RAVENOUS_6_SPAWN_EGG = REGISTRY.register("the_ravenous_6_spawn_egg",
			() -> new DeferredSpawnEggItem(CyroMexModEntities.THE_RAVENOUS_6, -3165554, -4979433,
					new Item.Properties()));
	// Colori delle uova delle fasi larvali: gelatina e beige Ravenous.
	private static final int GELATINA = 11618874;
	private static final int BEIGE_RAVENOUS = 13346177;
	/**
	 * All three grub phases share GELATINA as base and BEIGE_RAVENOUS as spots, so their eggs look
	 * identical.
	 */
	public static final DeferredHolder<Item, Item> GRUB_PHASE_0_SPAWN_EGG = REGISTRY.register("grub_phase_0_spawn_egg",
			() -> new DeferredSpawnEggItem(CyroMexModEntities.GRUB_PHASE_0, GELATINA, BEIGE_RAVENOUS,
					new Item.Properties()));
	public static final DeferredHolder<Item, Item> GRUB_PHASE_1_SPAWN_EGG = REGISTRY.register("grub_phase_1_spawn_egg",
			() -> new DeferredSpawnEggItem(CyroMexModEntities.GRUB_PHASE_1, GELATINA, BEIGE_RAVENOUS,
					new Item.Properties()));
	public static final DeferredHolder<Item, Item> GRUB_PHASE_2_SPAWN_EGG = REGISTRY.register("grub_phase_2_spawn_egg",
			() -> new DeferredSpawnEggItem(CyroMexModEntities.GRUB_PHASE_2, GELATINA, BEIGE_RAVENOUS,
					new Item.Properties()));
	/**
	 * The baby egg turns the grubs' spot color into its base and uses its own literal for the
	 * spots.
	 */
	public static final DeferredHolder<Item, Item> BABY_RAVENOUS_SPAWN_EGG = REGISTRY.register("baby_ravenous_spawn_egg",
			() -> new DeferredSpawnEggItem(CyroMexModEntities.BABY_RAVENOUS,
					BEIGE_RAVENOUS, 12292463,
					new Item.Properties()));
	public static final DeferredHolder<Item, Item> RAVENOUS_TROPHY = REGISTRY
			.register(CyroMexModBlocks.RAVENOUS_TROPHY.getId().getPath(), () -> new RavenousTrophyDisplayItem(
					CyroMexModBlocks.RAVENOUS_TROPHY.get(), new Item.Properties()));
	/**
	 * This is a plain BlockItem, while the egg and trophy blocks use their own display item
	 * classes.
	 */
	public static final DeferredHolder<Item, Item> MEAT_BLOCK = REGISTRY
			.register(CyroMexModBlocks.MEAT_BLOCK.getId().getPath(), () -> new BlockItem(
					CyroMexModBlocks.MEAT_BLOCK.get(), new Item.Properties()));
	/**
	 * These three items reference no block or entity, and their no-argument constructors must
	 * supply the Item.Properties that Item needs.
	 */
	public static final DeferredHolder<Item, Item> SCREECHER_ECHOLOCATION_ORGAN = REGISTRY
			.register("screecher_echolocation_organ", () -> new ScreecherEcholocationOrganItem());
	public static final DeferredHolder<Item, Item> THE_RAVENOUS_ECHOLOCATION_ORGAN = REGISTRY
			.register("the_ravenous_echolocation_organ", () -> new CyroMexEcholocationOrganItem());
	public static final DeferredHolder<Item, Item> ANTI_RAVENOUS = REGISTRY
			.register("anti_ravenous", () -> new AntiRavenousItem());
}
