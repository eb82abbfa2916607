// Stand-in for Minecraft 1.20.4: access to the registries by key, plain, for running the mod without the game.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
	<E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key);

	/** All registries live in BuiltInRegistries.REGISTRY; the data-driven ones (damage types) start empty there. */
	RegistryAccess BUILTIN = new RegistryAccess() {
		@Override
		@SuppressWarnings("unchecked")
		public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
			Registry<?> r = BuiltInRegistries.REGISTRY.get(key.location());
			if (r == null)
				r = Registry.register(BuiltInRegistries.REGISTRY, key.location(), new Registry<>(null));
			return (Registry<E>) r;
		}
	};
}
