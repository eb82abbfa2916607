/*
 * A harmful mob effect whose class adds only a category and a colour.
 */
package net.cyromex.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CameraShakeMobEffect extends MobEffect {
	public CameraShakeMobEffect() {
		super(MobEffectCategory.HARMFUL, -10079488);
	}
}
