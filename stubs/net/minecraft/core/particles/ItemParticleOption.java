// Stand-in for Minecraft 1.20.4: an item-crumb particle, plain, for running the mod without the game.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
	private final ParticleType<ItemParticleOption> type;
	private final ItemStack item;

	public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack item) {
		this.type = type;
		this.item = item.copy();
	}

	@Override public ParticleType<ItemParticleOption> getType() { return type; }
	public ItemStack getItem() { return item; }
}
