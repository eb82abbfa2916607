// Stand-in for Minecraft 1.20.4: an item with a count and NBT, plain, for running the mod without the game.
package net.minecraft.world.item;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;

/**
 * Holds an item, a count and an optional NBT tag. A null or air item, or a count of zero or less,
 * reads as empty, so getItem then gives air and getCount gives 0.
 */
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	@Nullable
	private final Item item;
	private int count;
	@Nullable
	private CompoundTag tag;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	/**
	 * Unlike the game's ItemStack.of, which catches a RuntimeException from a bad tag and returns
	 * EMPTY, this stub lets any exception from reading the tag propagate.
	 */
	public static ItemStack of(CompoundTag nbt) {
		Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(nbt.getString("id")));
		ItemStack s = new ItemStack(item, nbt.getByte("Count"));
		if (nbt.contains("tag", Tag.TAG_COMPOUND))
			s.tag = nbt.getCompound("tag").copy();
		return s.isEmpty() ? EMPTY : s;
	}

	public CompoundTag save(CompoundTag nbt) {
		nbt.putString("id", String.valueOf(BuiltInRegistries.ITEM.getKey(getItem())));
		nbt.putByte("Count", (byte) count);
		if (tag != null)
			nbt.put("tag", tag.copy());
		return nbt;
	}

	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean is(Item other) { return getItem() == other; }
	public boolean is(TagKey<Item> tagKey) { return !isEmpty() && tagKey.contains(item); }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public void shrink(int n) { count -= n; }

	public ItemStack split(int n) {
		int taken = Math.min(n, getCount());
		ItemStack part = copyWithCount(taken);
		shrink(taken);
		return part;
	}

	public ItemStack copy() {
		if (isEmpty())
			return EMPTY;
		ItemStack s = new ItemStack(item, count);
		if (tag != null)
			s.tag = tag.copy();
		return s;
	}

	public ItemStack copyWithCount(int n) {
		if (isEmpty())
			return EMPTY;
		ItemStack s = copy();
		s.setCount(n);
		return s;
	}

	public boolean isEdible() { return getItem().isEdible(); }
	public UseAnim getUseAnimation() { return getItem().getUseAnimation(this); }

	@Nullable
	public CompoundTag getTag() { return tag; }

	public CompoundTag getOrCreateTag() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public void addTagElement(String key, Tag value) { getOrCreateTag().put(key, value); }

	public void removeTagKey(String key) {
		if (tag != null && tag.contains(key)) {
			tag.remove(key);
			if (tag.isEmpty())
				tag = null;
		}
	}

	public ListTag getEnchantmentTags() { return tag != null ? tag.getList("Enchantments", Tag.TAG_COMPOUND) : new ListTag(); }

	public void enchant(Enchantment enchantment, int level) {
		getOrCreateTag();
		if (!tag.contains("Enchantments", Tag.TAG_LIST))
			tag.put("Enchantments", new ListTag());
		tag.getList("Enchantments", Tag.TAG_COMPOUND).add(EnchantmentHelper.storeEnchantment(EnchantmentHelper.getEnchantmentId(enchantment), level));
	}

	public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || Objects.equals(a.tag, b.tag)); }
	@Override public String toString() { return getCount() + " " + getItem(); }
}
