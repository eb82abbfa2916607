// Stand-in for Minecraft 1.20.4: the vanilla attributes used, plain, for running the mod without the game.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute MAX_HEALTH = new RangedAttribute("attribute.name.generic.max_health", 20.0, 1.0, 1024.0);
	public static final Attribute FOLLOW_RANGE = new RangedAttribute("attribute.name.generic.follow_range", 32.0, 0.0, 2048.0);
	public static final Attribute KNOCKBACK_RESISTANCE = new RangedAttribute("attribute.name.generic.knockback_resistance", 0.0, 0.0, 1.0);
	/**
	 * The game's default here is the float 0.7F widened to double, a hair under 0.7.
	 */
	public static final Attribute MOVEMENT_SPEED = new RangedAttribute("attribute.name.generic.movement_speed", 0.7, 0.0, 1024.0);
	public static final Attribute ATTACK_DAMAGE = new RangedAttribute("attribute.name.generic.attack_damage", 2.0, 0.0, 2048.0);
	public static final Attribute ARMOR = new RangedAttribute("attribute.name.generic.armor", 0.0, 0.0, 30.0);
}
