// Stand-in for Minecraft 1.20.4: the vanilla sounds the mod names, registered with their ids, plain, for running the mod without the game.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent GENERIC_EAT = register("entity.generic.eat");
	public static final SoundEvent GRINDSTONE_USE = register("block.grindstone.use");
	public static final SoundEvent SNIFFER_EGG_CRACK = register("block.sniffer_egg.crack");
	public static final SoundEvent SNIFFER_EGG_PLOP = register("block.sniffer_egg.plop");
	public static final SoundEvent ROOTED_DIRT_HIT = register("block.rooted_dirt.hit");
	public static final SoundEvent ROOTED_DIRT_BREAK = register("block.rooted_dirt.break");

	private static SoundEvent register(String id) {
		ResourceLocation rl = new ResourceLocation(id);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, rl, SoundEvent.createVariableRangeEvent(rl));
	}
}
