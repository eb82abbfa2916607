// Stand-in for Minecraft 1.20.4: an enchantment (its cost per level and whether it is a curse), plain, for running the mod without the game.
package net.minecraft.world.item.enchantment;

public class Enchantment {
	private final int minCostBase;
	private final int minCostPerLevel;
	private final boolean curse;

	/** Stand-in: the minimum cost at level L is minCostBase + (L - 1) * minCostPerLevel. */
	public Enchantment(int maxLevel, int minCostBase, int minCostPerLevel, boolean curse) {
		this.minCostBase = minCostBase;
		this.minCostPerLevel = minCostPerLevel;
		this.curse = curse;
	}

	public int getMinCost(int level) { return minCostBase + (level - 1) * minCostPerLevel; }
	public boolean isCurse() { return curse; }
}
