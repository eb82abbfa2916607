/*
 * Egg block whose hatching lives entirely in its block entity. newBlockEntity attaches a
 * RavEggTileEntity, and the server-side ticker passes it to RavEggTileEntity.cova on every tick.
 * On the client the block is only drawn.
 */
package net.cyromex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.cyromex.block.entity.RavEggTileEntity;

/**
 * L'uovo del Ravenous: la cova la fa il block entity, solo lato server.
 */
public class RavEggBlock extends Block implements EntityBlock {
	public RavEggBlock() {
		// Coral-block sounds and hardness 0.8. No occlusion, so faces behind the non-full model
		// still render.
		super(BlockBehaviour.Properties.of().sound(SoundType.CORAL_BLOCK).strength(0.8F).noOcclusion());
	}

	// Lo disegna solo il renderer GeckoLib del block entity.
	@Override
	public RenderShape getRenderShape(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new RavEggTileEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Returning null gives the client no ticker, so hatch progress changes only on the server.
		if (level.isClientSide())
			return null;
		return (mondo, pos, stato, be) -> {
			// The type check keeps the lambda from acting on any other block entity at this
			// position.
			if (be instanceof RavEggTileEntity uovo)
				RavEggTileEntity.cova(mondo, pos, uovo);
		};
	}
}
