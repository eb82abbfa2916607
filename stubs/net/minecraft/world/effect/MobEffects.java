// Stand-in for Minecraft 1.20.4: the vanilla effects the mod names, plain, for running the mod without the game.
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
	public static final MobEffect MOVEMENT_SLOWDOWN = new MobEffect(MobEffectCategory.HARMFUL, 5926017)
			.addAttributeModifier(Attributes.MOVEMENT_SPEED, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
	public static final MobEffect INVISIBILITY = new MobEffect(MobEffectCategory.BENEFICIAL, 8356754);
}
