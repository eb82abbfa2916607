// Stand-in for Minecraft 1.20.4: a holder of a registry value, plain, for running the mod without the game.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	boolean is(ResourceKey<T> key);

	boolean is(TagKey<T> tag);

	/** A value named by its key. */
	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;

		public Reference(ResourceKey<T> key) {
			this.key = key;
		}

		@Override public boolean is(ResourceKey<T> other) { return key.equals(other); }
		@Override public boolean is(TagKey<T> tag) { return tag.contains(key.location()); }
	}
}
