// Stand-in for Minecraft 1.20.4: a holder of a registry value, plain, for running the mod without the game.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();

	default boolean is(ResourceLocation id) { return false; }

	default boolean is(ResourceKey<T> key) { return false; }

	default boolean is(TagKey<T> tag) { return false; }
	static <T> Holder<T> direct(T value) { return () -> value; }

	/** A value named by its key; it is looked up in its registry when asked, so it can be bound later. */
	class Reference<T> implements Holder<T> {
		private final Registry<T> owner;
		private final ResourceKey<T> key;
		private T value;

		public Reference(Registry<T> owner, ResourceKey<T> key, T value) {
			this.owner = owner;
			this.key = key;
			this.value = value;
		}

		public ResourceKey<T> key() { return key; }

		/** Null while nothing is registered under the key. */
		@Override
		public T value() {
			if (value == null && owner != null)
				value = owner.get(key);
			return value;
		}

		@Override public boolean is(ResourceLocation id) { return key.location().equals(id); }
		@Override public boolean is(ResourceKey<T> other) { return key.equals(other); }
		@Override public boolean is(TagKey<T> tag) { return tag.contains(key.location()); }

		@Override
		public String toString() {
			return "Reference{" + key + "}";
		}
	}
}
