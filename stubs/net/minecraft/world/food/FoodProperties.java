// Stand-in for Minecraft 1.20.4: what eating an item gives, plain, for running the mod without the game.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturationModifier, boolean isMeat, boolean isFastFood) {
	public static class Builder {
		private int nutrition;
		private float saturation;
		private boolean meat, fast;

		public Builder nutrition(int n) { nutrition = n; return this; }
		public Builder saturationMod(float s) { saturation = s; return this; }
		public Builder meat() { meat = true; return this; }
		public Builder fast() { fast = true; return this; }
		public FoodProperties build() { return new FoodProperties(nutrition, saturation, meat, fast); }
	}
}
