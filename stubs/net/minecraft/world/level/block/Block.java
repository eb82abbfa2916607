// Stand-in for Minecraft 1.20.4: a block type, plain, for running the mod without the game.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
	public static final int UPDATE_ALL = 3;
	private final BlockState defaultState = new BlockState(this);

	public Block(BlockBehaviour.Properties properties) { super(properties); }
	public final BlockState defaultBlockState() { return defaultState; }

	/** The item registered for this block, or air. */
	@Override public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

	/** Drops the block's item at the position (there are no loot tables here). */
	public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos, @Nullable BlockEntity blockEntity) {
		if (level instanceof ServerLevel server) {
			Item item = state.getBlock().asItem();
			if (item != Items.AIR)
				popResource(server, pos, new ItemStack(item));
		}
	}

	public static void popResource(Level level, BlockPos pos, ItemStack stack) {
		// Makes no doTileDrops game rule check here, unlike the game, which drops nothing when
		// that rule is off.
		if (level.isClientSide() || stack.isEmpty())
			return;
		double x = pos.getX() + 0.5 + (level.random.nextDouble() - 0.5) * 0.5;
		double y = pos.getY() + 0.5 + (level.random.nextDouble() - 0.5) * 0.5;
		double z = pos.getZ() + 0.5 + (level.random.nextDouble() - 0.5) * 0.5;
		ItemEntity drop = new ItemEntity(level, x, y, z, stack);
		drop.setDefaultPickUpDelay();
		level.addFreshEntity(drop);
	}
}
