// Stand-in for Minecraft 1.20.4 with NeoForge 20.4: data attached to a block in a level, saved to and loaded from NBT, plain, for running the mod without the game.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	private BlockState blockState;
	@Nullable
	protected Level level;
	protected boolean remove;
	private CompoundTag persistentData;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos;
		this.blockState = state;
	}

	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return blockState; }

	@Nullable
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }

	/** In the game this marks the chunk for saving; nothing is written here until saved by hand. */
	public void setChanged() {
	}

	public boolean isRemoved() { return remove; }
	public void setRemoved() { remove = true; }

	/** NeoForge: free data of other code, saved with the block entity. */
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public void load(CompoundTag tag) {
		if (tag.contains("NeoForgeData", CompoundTag.TAG_COMPOUND))
			persistentData = tag.getCompound("NeoForgeData").copy();
	}

	protected void saveAdditional(CompoundTag tag) {
		if (persistentData != null)
			tag.put("NeoForgeData", persistentData.copy());
	}

	public CompoundTag saveWithoutMetadata() {
		CompoundTag tag = new CompoundTag();
		saveAdditional(tag);
		return tag;
	}

	public CompoundTag saveWithFullMetadata() {
		CompoundTag tag = saveWithoutMetadata();
		ResourceLocation id = BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type);
		if (id != null)
			tag.putString("id", id.toString());
		tag.putInt("x", worldPosition.getX());
		tag.putInt("y", worldPosition.getY());
		tag.putInt("z", worldPosition.getZ());
		return tag;
	}

}
