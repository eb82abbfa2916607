// Stand-in for Minecraft 1.20.4: an NBT compound (named values), plain, for running the mod without the game.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Values sit boxed in one ordered map, UUIDs as UUID objects, not the game's four-int array tags.
 */
public class CompoundTag implements Tag {
	// Numbers, strings and UUIDs are kept boxed; compounds and lists as tags.
	private final Map<String, Object> values = new LinkedHashMap<>();

	@Override public byte getId() { return TAG_COMPOUND; }
	public boolean isEmpty() { return values.isEmpty(); }
	public boolean contains(String key) { return values.containsKey(key); }

	public boolean contains(String key, int type) {
		byte id = Tag.idOf(values.get(key));
		return id == type || (type == TAG_ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_DOUBLE);
	}

	public void remove(String key) { values.remove(key); }

	/**
	 * A key last set by a typed setter such as putInt gives null here, while the game, which
	 * stores only tags, returns the old tag.
	 */
	public Tag put(String key, Tag tag) {
		Object old = values.put(key, tag);
		return old instanceof Tag t ? t : null;
	}

	public void putByte(String key, byte v) { values.put(key, v); }
	public void putShort(String key, short v) { values.put(key, v); }
	public void putInt(String key, int v) { values.put(key, v); }
	public void putDouble(String key, double v) { values.put(key, v); }
	public void putString(String key, String v) { values.put(key, v); }
	public void putBoolean(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
	public void putUUID(String key, UUID v) { values.put(key, v); }
	private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }
	public byte getByte(String key) { return number(key).byteValue(); }
	public int getInt(String key) { return number(key).intValue(); }
	public double getDouble(String key) { return number(key).doubleValue(); }
	public boolean getBoolean(String key) { return getByte(key) != 0; }
	public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
	public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
	public UUID getUUID(String key) { return (UUID) values.get(key); }
	public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
	public ListTag getList(String key, int elementType) { return values.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == elementType) ? l : new ListTag(); }

	@Override
	public CompoundTag copy() {
		CompoundTag c = new CompoundTag();
		values.forEach((k, v) -> c.values.put(k, Tag.copyOf(v)));
		return c;
	}

	@Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
	@Override public int hashCode() { return values.hashCode(); }
}
