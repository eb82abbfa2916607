// Stand-in for Minecraft 1.20.4: what a block is made of and its hooks, plain, for running the mod without the game.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) { this.properties = properties; }

	/** By default the game draws the block's model. */
	public RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	/** By default the block entity goes away with its block. */
	public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (state.hasBlockEntity() && !newState.is(state.getBlock()))
			level.removeBlockEntity(pos);
	}

	public static class Properties {
		ToIntFunction<BlockState> lightEmission = s -> 0;
		boolean hasCollision = true, isAir, replaceable, liquid, forceSolidOff;

		public static Properties of() { return new Properties(); }

		public Properties mapColor(MapColor c) { return this; }

		public Properties sound(SoundType s) { return this; }

		public Properties strength(float destroy) { return this; }

		public Properties lightLevel(ToIntFunction<BlockState> f) {
			lightEmission = f;
			return this;
		}

		public Properties noOcclusion() { return this; }

		public Properties noCollission() {
			hasCollision = false;
			return this;
		}

		public Properties air() {
			isAir = true;
			return this;
		}

		public Properties replaceable() {
			replaceable = true;
			return this;
		}

		public Properties liquid() {
			liquid = true;
			return this;
		}

		public Properties forceSolidOff() {
			forceSolidOff = true;
			return this;
		}

	}
}
