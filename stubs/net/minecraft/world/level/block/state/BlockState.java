// Stand-in for Minecraft 1.20.4: a block in place (blocks here have one state each), plain, for running the mod without the game.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
	private final Block block;

	public BlockState(Block block) { this.block = block; }
	private BlockBehaviour.Properties p() { return block.properties; }
	public Block getBlock() { return block; }
	public boolean is(Block b) { return block == b; }
	public boolean is(TagKey<Block> tag) { return tag.contains(block); }
	public boolean isAir() { return p().isAir; }
	public boolean canBeReplaced() { return p().replaceable; }
	public boolean liquid() { return p().liquid; }
	public FluidState getFluidState() { return p().liquid ? FluidState.SOURCE : FluidState.EMPTY; }
	public boolean blocksMotion() { return p().hasCollision && !p().isAir; }

	/** A full solid block (doors, carpets, beds, anvils and the like are not). */
	public boolean isSolid() { return blocksMotion() && !p().liquid && !p().forceSolidOff; }
	public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) { return isSolid(); }
	public int getLightEmission() { return p().lightEmission.applyAsInt(this); }
	public boolean hasBlockEntity() { return block instanceof EntityBlock; }
}
