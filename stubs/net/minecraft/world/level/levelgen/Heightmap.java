// Stand-in for Minecraft 1.20.4: the kinds of height map, plain, for running the mod without the game.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
	public enum Types {
		WORLD_SURFACE_WG, WORLD_SURFACE, OCEAN_FLOOR_WG, OCEAN_FLOOR, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES;

		/** Which blocks count as the surface for this kind. */
		public Predicate<BlockState> isOpaque() {
			return switch (this) {
				case WORLD_SURFACE_WG, WORLD_SURFACE -> s -> !s.isAir();
				case OCEAN_FLOOR_WG, OCEAN_FLOOR -> BlockState::blocksMotion;
				case MOTION_BLOCKING -> s -> s.blocksMotion() || !s.getFluidState().isEmpty();
				case MOTION_BLOCKING_NO_LEAVES -> s -> (s.blocksMotion() || !s.getFluidState().isEmpty()) && !s.is(BlockTags.LEAVES);
			};
		}
	}
}
