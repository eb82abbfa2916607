// Stand-in for Minecraft 1.20.4: the fluid in a block (water or nothing), plain, for running the mod without the game.
package net.minecraft.world.level.material;

public class FluidState {
	public static final FluidState EMPTY = new FluidState(false);
	public static final FluidState SOURCE = new FluidState(true);
	private final boolean fluid;

	private FluidState(boolean fluid) { this.fluid = fluid; }
	public boolean isEmpty() { return !fluid; }

}
