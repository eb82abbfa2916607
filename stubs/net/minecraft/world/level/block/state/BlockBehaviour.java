// Stand-in for Minecraft 1.20.4: what a block is made of and its hooks, plain, for running the mod without the game.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) { this.properties = properties; }

	/** A scheduled tick (Level.scheduleTick) has come due. */
	public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	/** By default the block entity goes away with its block. */
	public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (state.hasBlockEntity() && !newState.is(state.getBlock()))
			level.removeBlockEntity(pos);
	}

	public static class Properties {
		MapColor mapColor = MapColor.NONE;
		SoundType soundType = SoundType.STONE;
		float destroyTime;
		float explosionResistance;
		ToIntFunction<BlockState> lightEmission = s -> 0;
		boolean hasCollision = true, canOcclude = true, isAir, replaceable, liquid, forceSolidOff;

		public static Properties of() { return new Properties(); }

		public Properties mapColor(MapColor c) {
			mapColor = c;
			return this;
		}

		public Properties sound(SoundType s) {
			soundType = s;
			return this;
		}

		public Properties strength(float destroy, float resistance) {
			destroyTime = destroy;
			explosionResistance = Math.max(0.0F, resistance);
			return this;
		}

		public Properties strength(float both) { return strength(both, both); }
		public Properties instabreak() { return strength(0.0F); }

		public Properties lightLevel(ToIntFunction<BlockState> f) {
			lightEmission = f;
			return this;
		}

		public Properties noOcclusion() {
			canOcclude = false;
			return this;
		}

		public Properties noCollission() {
			hasCollision = false;
			canOcclude = false;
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
