// Stand-in for Minecraft 1.20.4: what eating an item gives, plain, for running the mod without the game.
package net.minecraft.world.food;

public class FoodProperties {
	public static class Builder {
		public FoodProperties build() { return new FoodProperties(); }
	}
}
