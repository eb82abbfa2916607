/*
 * Decorative block with no logic of its own. It attaches a RavenousTrophyTileEntity, which carries
 * the animation.
 */
package net.cyromex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.cyromex.block.entity.RavenousTrophyTileEntity;

/**
 * Trofeo decorativo, animato dal suo block entity.
 */
public class RavenousTrophyBlock extends Block implements EntityBlock {
	public RavenousTrophyBlock() {
		// Hardness 1. No occlusion, so neighbouring faces stay visible around the model.
		super(BlockBehaviour.Properties.of().strength(1F).noOcclusion());
	}

	// Lo disegna solo il renderer GeckoLib del block entity.
	@Override
	public RenderShape getRenderShape(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new RavenousTrophyTileEntity(pos, state);
	}
}
