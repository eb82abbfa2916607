// Stand-in for Minecraft 1.20.4 with NeoForge 20.4: data attached to a block in a level, saved to and loaded from NBT, plain, for running the mod without the game.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	@Nullable
	protected Level level;
	protected boolean remove;
	private CompoundTag persistentData;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos;
	}

	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return worldPosition; }

	@Nullable
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }

	public boolean isRemoved() { return remove; }
	public void setRemoved() { remove = true; }

	/** NeoForge: free data of other code. */
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

}
