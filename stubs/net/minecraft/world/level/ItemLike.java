// Stand-in for Minecraft 1.20.4: anything with an item form, plain, for running the mod without the game.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
	Item asItem();
}
