// Stand-in for Minecraft 1.20.4: the vanilla blocks the mod and its tests name, registered with their ids (each but air and water with its block item), plain, for running the mod without the game.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.MapColor;

public class Blocks {
	public static final Block AIR = register("air", new Block(Properties.of().air().noCollission().replaceable()), false);
	public static final Block STONE = register("stone", new Block(Properties.of().mapColor(MapColor.STONE).strength(1.5F, 6.0F)));
	public static final Block DIRT = register("dirt", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.5F)));
	public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().mapColor(MapColor.GRASS).strength(0.6F)));
	public static final Block SHORT_GRASS = register("short_grass", new Block(Properties.of().noCollission().replaceable().instabreak()));
	public static final Block WATER = register("water", new Block(Properties.of().mapColor(MapColor.WATER).noCollission().replaceable().liquid().strength(100.0F)), false);
	public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1.0F, 3600000.0F)));
	public static final Block OAK_LEAVES = register("oak_leaves", new Block(Properties.of().mapColor(MapColor.PLANT).strength(0.2F).noOcclusion()));
	public static final Block TORCH = register("torch", new Block(Properties.of().noCollission().instabreak().lightLevel(s -> 14)));
	public static final Block WHITE_WOOL = register("white_wool", new Block(Properties.of().mapColor(MapColor.WOOL).strength(0.8F)));
	public static final Block WHITE_CARPET = register("white_carpet", new Block(Properties.of().mapColor(MapColor.WOOL).strength(0.1F).forceSolidOff()));
	public static final Block RED_BED = register("red_bed", new Block(Properties.of().mapColor(MapColor.COLOR_RED).strength(0.2F).forceSolidOff()));
	public static final Block OAK_DOOR = register("oak_door", new Block(Properties.of().mapColor(MapColor.WOOD).strength(3.0F).noOcclusion().forceSolidOff()));
	public static final Block IRON_DOOR = register("iron_door", new Block(Properties.of().mapColor(MapColor.METAL).strength(5.0F).noOcclusion().forceSolidOff()));
	public static final Block OAK_TRAPDOOR = register("oak_trapdoor", new Block(Properties.of().mapColor(MapColor.WOOD).strength(3.0F).noOcclusion().forceSolidOff()));
	public static final Block IRON_TRAPDOOR = register("iron_trapdoor", new Block(Properties.of().mapColor(MapColor.METAL).strength(5.0F).noOcclusion().forceSolidOff()));
	public static final Block OAK_FENCE_GATE = register("oak_fence_gate", new Block(Properties.of().mapColor(MapColor.WOOD).strength(2.0F, 3.0F).forceSolidOff()));
	public static final Block NOTE_BLOCK = register("note_block", new Block(Properties.of().mapColor(MapColor.WOOD).strength(0.8F)));
	public static final Block BELL = register("bell", new Block(Properties.of().mapColor(MapColor.METAL).strength(5.0F).forceSolidOff()));
	public static final Block ANVIL = register("anvil", new Block(Properties.of().mapColor(MapColor.METAL).sound(SoundType.ANVIL).strength(5.0F, 1200.0F).forceSolidOff()));
	public static final Block CHIPPED_ANVIL = register("chipped_anvil", new Block(Properties.of().mapColor(MapColor.METAL).sound(SoundType.ANVIL).strength(5.0F, 1200.0F).forceSolidOff()));
	public static final Block DAMAGED_ANVIL = register("damaged_anvil", new Block(Properties.of().mapColor(MapColor.METAL).sound(SoundType.ANVIL).strength(5.0F, 1200.0F).forceSolidOff()));
	public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of().mapColor(MapColor.STONE).strength(2.0F, 6.0F)));
	public static final Block FURNACE = register("furnace", new Block(Properties.of().mapColor(MapColor.STONE).strength(3.5F)));

	private static Block register(String id, Block block) { return register(id, block, true); }

	private static Block register(String id, Block block, boolean withItem) {
		Registry.register(BuiltInRegistries.BLOCK, id, block);
		if (withItem)
			Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(block, new Item.Properties()));
		return block;
	}
}
