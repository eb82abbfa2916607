// Stand-in for Minecraft 1.20.4: an NBT value, plain, for running the mod without the game.
package net.minecraft.nbt;

public interface Tag {
	byte TAG_BYTE = 1, TAG_SHORT = 2, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6, TAG_STRING = 8, TAG_LIST = 9,
			TAG_COMPOUND = 10, TAG_INT_ARRAY = 11, TAG_ANY_NUMERIC = 99;

	byte getId();

	Tag copy();

	/** The NBT type id of a stored value (compound and list tags, or boxed numbers, strings and UUIDs). */
	static byte idOf(Object v) {
		if (v instanceof Tag t) return t.getId();
		if (v instanceof Byte) return TAG_BYTE;
		if (v instanceof Short) return TAG_SHORT;
		if (v instanceof Integer) return TAG_INT;
		if (v instanceof Long) return TAG_LONG;
		if (v instanceof Float) return TAG_FLOAT;
		if (v instanceof Double) return TAG_DOUBLE;
		if (v instanceof String) return TAG_STRING;
		return v instanceof java.util.UUID ? TAG_INT_ARRAY : 0;
	}

	static Object copyOf(Object v) { return v instanceof Tag t ? t.copy() : v; }
}
