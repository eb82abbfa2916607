// Stand-in for Minecraft 1.20.4: a sound by id, plain, for running the mod without the game.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
	private final ResourceLocation location;

	private SoundEvent(ResourceLocation location, float range, boolean fixedRange) {
		this.location = location;
	}

	public static SoundEvent createVariableRangeEvent(ResourceLocation location) { return new SoundEvent(location, 16.0F, false); }
	public ResourceLocation getLocation() { return location; }
}
