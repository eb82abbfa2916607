// Stand-in for Minecraft 1.20.4: a chat text, plain, for running the mod without the game.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent literal(String text) { return new MutableComponent(text); }

	/** Without the game's language files the text is the key itself. */
	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key); }
}
