// Stand-in for Minecraft 1.20.4: an enchantment (its cost per level and whether it is a curse), plain, for running the mod without the game.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;

public class Enchantment {
	private final int maxLevel;
	private final int minCostBase;
	private final int minCostPerLevel;
	private final boolean curse;

	/** Stand-in: the minimum cost at level L is minCostBase + (L - 1) * minCostPerLevel. */
	public Enchantment(int maxLevel, int minCostBase, int minCostPerLevel, boolean curse) {
		this.maxLevel = maxLevel;
		this.minCostBase = minCostBase;
		this.minCostPerLevel = minCostPerLevel;
		this.curse = curse;
	}

	public int getMinCost(int level) { return minCostBase + (level - 1) * minCostPerLevel; }
	public boolean isCurse() { return curse; }
	@Override public String toString() { return String.valueOf(BuiltInRegistries.ENCHANTMENT.getKey(this)); }
}
