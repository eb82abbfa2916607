// Stand-in for Minecraft 1.20.4: the vanilla blocks the mod and its tests name, registered with their ids (each but air and water with its block item), plain, for running the mod without the game.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
	public static final Block AIR = register("air", new Block(Properties.of().air().noCollission().replaceable()), false);
	public static final Block STONE = register("stone", new Block(Properties.of()));
	public static final Block WATER = register("water", new Block(Properties.of().noCollission().replaceable().liquid()), false);
	public static final Block BEDROCK = register("bedrock", new Block(Properties.of()));
	public static final Block TORCH = register("torch", new Block(Properties.of().noCollission().lightLevel(s -> 14)));
	public static final Block IRON_DOOR = register("iron_door", new Block(Properties.of().forceSolidOff()));
	public static final Block IRON_TRAPDOOR = register("iron_trapdoor", new Block(Properties.of().forceSolidOff()));
	public static final Block NOTE_BLOCK = register("note_block", new Block(Properties.of()));
	public static final Block BELL = register("bell", new Block(Properties.of().forceSolidOff()));
	public static final Block ANVIL = register("anvil", new Block(Properties.of().forceSolidOff()));
	public static final Block CHIPPED_ANVIL = register("chipped_anvil", new Block(Properties.of().forceSolidOff()));
	public static final Block DAMAGED_ANVIL = register("damaged_anvil", new Block(Properties.of().forceSolidOff()));
	public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of()));
	public static final Block FURNACE = register("furnace", new Block(Properties.of()));

	private static Block register(String id, Block block) { return register(id, block, true); }

	/**
	 * Unlike the game, where Blocks.register adds only the block and the Items class registers
	 * block items, this stub also registers a BlockItem under the same id whenever withItem is
	 * true.
	 */
	private static Block register(String id, Block block, boolean withItem) {
		Registry.register(BuiltInRegistries.BLOCK, id, block);
		if (withItem)
			Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(block, new Item.Properties()));
		return block;
	}
}
