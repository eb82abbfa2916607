// Stand-in for Minecraft 1.20.4: a few vanilla enchantments with their costs, registered with their ids, plain, for running the mod without the game.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class Enchantments {
	public static final Enchantment SHARPNESS = register("sharpness", new Enchantment(5, 1, 11, false));
	public static final Enchantment MENDING = register("mending", new Enchantment(1, 25, 25, false));
	public static final Enchantment BINDING_CURSE = register("binding_curse", new Enchantment(1, 25, 0, true));

	private static Enchantment register(String id, Enchantment e) { return Registry.register(BuiltInRegistries.ENCHANTMENT, id, e); }
}
