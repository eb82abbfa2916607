// Stand-in for Minecraft 1.20.4: an item-crumb particle, plain, for running the mod without the game.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
	public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack item) {
	}
}
