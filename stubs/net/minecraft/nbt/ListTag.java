// Stand-in for Minecraft 1.20.4: an NBT list, plain, for running the mod without the game.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	@Override public byte getId() { return TAG_LIST; }
	public byte getElementType() { return isEmpty() ? 0 : get(0).getId(); }
	public CompoundTag getCompound(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

	@Override
	public ListTag copy() {
		ListTag l = new ListTag();
		for (Tag t : this)
			l.add(t.copy());
		return l;
	}
}
