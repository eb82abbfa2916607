// Stand-in for Minecraft 1.20.4: read access to blocks, plain, for running the mod without the game.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
	BlockState getBlockState(BlockPos pos);

	@Nullable
	BlockEntity getBlockEntity(BlockPos pos);

	default FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

	/** Top of what can be stood on here: 1 in a solid block, 0 just above one, -infinity in the air. */
	default double getBlockFloorHeight(BlockPos pos) {
		if (getBlockState(pos).blocksMotion())
			return 1.0;
		return getBlockState(pos.below()).blocksMotion() ? 0.0 : Double.NEGATIVE_INFINITY;
	}

	default int getMinBuildHeight() { return -64; }

	default int getMaxBuildHeight() { return 320; }

	default boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight(); }
}
