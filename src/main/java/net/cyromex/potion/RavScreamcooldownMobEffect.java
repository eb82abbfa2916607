/*
 * A neutral mob effect that adds nothing to the base class beyond category and colour.
 */
package net.cyromex.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class RavScreamcooldownMobEffect extends MobEffect {
	public RavScreamcooldownMobEffect() {
		super(MobEffectCategory.NEUTRAL, -3355444);
	}
}
