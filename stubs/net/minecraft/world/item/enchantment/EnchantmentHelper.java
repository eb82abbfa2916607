// Stand-in for Minecraft 1.20.4: reading and writing the enchantments of a stack (NBT "Enchantments", or "StoredEnchantments" on books), plain, for running the mod without the game.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnchantmentHelper {
	public static CompoundTag storeEnchantment(ResourceLocation id, int level) {
		CompoundTag t = new CompoundTag();
		t.putString("id", String.valueOf(id));
		t.putShort("lvl", (short) level);
		return t;
	}

	public static ResourceLocation getEnchantmentId(Enchantment e) { return BuiltInRegistries.ENCHANTMENT.getKey(e); }

	public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) {
		ListTag list = stack.is(Items.ENCHANTED_BOOK) && stack.getTag() != null
				? stack.getTag().getList("StoredEnchantments", Tag.TAG_COMPOUND)
				: stack.getEnchantmentTags();
		return deserializeEnchantments(list);
	}

	public static Map<Enchantment, Integer> deserializeEnchantments(ListTag list) {
		Map<Enchantment, Integer> map = new LinkedHashMap<>();
		for (int i = 0; i < list.size(); i++) {
			CompoundTag t = list.getCompound(i);
			Enchantment e = BuiltInRegistries.ENCHANTMENT.get(new ResourceLocation(t.getString("id")));
			if (e != null)
				map.put(e, t.getInt("lvl"));
		}
		return map;
	}

	/** Writes the map as the stack's enchantments (on an enchanted book, as its stored ones). */
	public static void setEnchantments(Map<Enchantment, Integer> map, ItemStack stack) {
		ListTag list = new ListTag();
		map.forEach((e, lvl) -> {
			if (e != null)
				list.add(storeEnchantment(getEnchantmentId(e), lvl));
		});
		String key = stack.is(Items.ENCHANTED_BOOK) ? "StoredEnchantments" : "Enchantments";
		if (list.isEmpty())
			stack.removeTagKey(key);
		else
			stack.addTagElement(key, list);
	}

}
