// Stand-in for Minecraft 1.20.4: the kinds of height map, plain, for running the mod without the game.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
	public enum Types {
		MOTION_BLOCKING_NO_LEAVES;

		/** Which blocks count as the surface: what blocks motion or holds fluid, leaves aside. */
		public Predicate<BlockState> isOpaque() {
			return s -> (s.blocksMotion() || !s.getFluidState().isEmpty()) && !s.is(BlockTags.LEAVES);
		}
	}
}
