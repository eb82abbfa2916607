// Stand-in for Minecraft 1.20.4: the vanilla damage types used (registered), plain, for running the mod without the game.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	ResourceKey<DamageType> GENERIC = create("generic");
	ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
	ResourceKey<DamageType> MOB_ATTACK_NO_AGGRO = create("mob_attack_no_aggro");
	ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack");

	/**
	 * Loading this class registers each type here; the game's class only makes keys.
	 */
	private static ResourceKey<DamageType> create(String name) {
		Registry.register(RegistryAccess.BUILTIN.registryOrThrow(Registries.DAMAGE_TYPE), new ResourceLocation(name), new DamageType(name, 0.1F));
		return ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation(name));
	}
}
