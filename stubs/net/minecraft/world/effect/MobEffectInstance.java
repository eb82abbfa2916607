// Stand-in for Minecraft 1.20.4: an effect with duration and amplifier, plain, for running the mod without the game.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

// Particles are not shown here, so ambient and visible are not kept.
public class MobEffectInstance {
	public static final int INFINITE_DURATION = -1;
	private final MobEffect effect;
	private int duration;
	private int amplifier;

	public MobEffectInstance(MobEffect effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier);
	}

	public MobEffect getEffect() {
		return effect;
	}

	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}

	public boolean isInfiniteDuration() {
		return duration == INFINITE_DURATION;
	}

	// A stronger effect replaces a weaker one; the same strength only lengthens it.
	public boolean update(MobEffectInstance other) {
		if (other.amplifier > amplifier || other.amplifier == amplifier && !isInfiniteDuration()
				&& (other.isInfiniteDuration() || other.duration > duration)) {
			amplifier = other.amplifier;
			duration = other.duration;
			return true;
		}
		return false;
	}

	// Applies the effect's tick when it asks for one and counts down; false once it has run out.
	public boolean tick(LivingEntity entity) {
		if (duration == 0)
			return false;
		if (effect.shouldApplyEffectTickThisTick(isInfiniteDuration() ? entity.tickCount : duration, amplifier))
			effect.applyEffectTick(entity, amplifier);
		if (duration > 0)
			duration--;
		return duration != 0;
	}
}
