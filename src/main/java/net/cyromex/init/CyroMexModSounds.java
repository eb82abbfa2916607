/*
 * Declares the mod's sound events in a deferred register under the "the_ravenous" namespace. Each
 * holder resolves to its SoundEvent only after the register is attached to the mod event bus and
 * registration runs. Code can reach a sound only through its holder's get() after that point.
 */
package net.cyromex.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CyroMexModSounds {
	/**
	 * This register must be attached to the mod event bus during mod construction; otherwise no
	 * holder below ever resolves, and get() on it throws.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "the_ravenous");
	/**
	 * Each registry name must equal the path in its ResourceLocation and have a matching entry in
	 * the namespace's sounds.json, which maps it to audio files. Variable-range events let a
	 * sound's audible distance grow with the volume it is played at.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> RAVENOUSHEARTBEAT = REGISTRY.register("ravenousheartbeat", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "ravenousheartbeat")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BABY_RAVENOUS_SCREAM = REGISTRY.register("baby_ravenous_scream", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "baby_ravenous_scream")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BABY_CHARGE = REGISTRY.register("baby_charge", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "baby_charge")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RAVENOUS_ECHOLOCATION = REGISTRY.register("ravenous_echolocation", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "ravenous_echolocation")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SCREECHCHARGE = REGISTRY.register("screechcharge", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "screechcharge")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SCREECHSCREAM = REGISTRY.register("screechscream", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "screechscream")));
	/**
	 * Names are used exactly as written: "ravenousscream1" has no underscore, while
	 * "ravenous_scream2" below has one, so each lookup must match its own spelling.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> RAVENOUSSCREAM1 = REGISTRY.register("ravenousscream1", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "ravenousscream1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RAVENOUS_SCREAM2 = REGISTRY.register("ravenous_scream2", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "ravenous_scream2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RAVENOUS_HURT = REGISTRY.register("ravenous_hurt", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "ravenous_hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RAVENOUS_DEATH = REGISTRY.register("ravenous_death", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "ravenous_death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ECHOLOCATION = REGISTRY.register("echolocation", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "echolocation")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RED_ECHOLOCATION = REGISTRY.register("red_echolocation", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "red_echolocation")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MEGAPHONE_SOUND = REGISTRY.register("megaphone_sound", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "megaphone_sound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RAVENOUS_STUNNED = REGISTRY.register("ravenous_stunned", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "ravenous_stunned")));
	/**
	 * "steps" is a short, generic id that is unique only within this namespace.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> STEPS = REGISTRY.register("steps", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "steps")));
	/**
	 * This is a separate event from RAVENOUSHEARTBEAT above, because the two ids differ; each
	 * needs its own sounds.json entry.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> RAVENOUS_HEARTBEATS = REGISTRY.register("ravenous_heartbeats", () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("the_ravenous", "ravenous_heartbeats")));
}
