// Stand-in for Minecraft 1.20.4: a spawn egg for an entity type, plain, for running the mod without the game.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
	private final int backgroundColor;
	private final int highlightColor;
	@Nullable
	private final EntityType<?> defaultType;

	public SpawnEggItem(@Nullable EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.defaultType = defaultType;
		this.backgroundColor = backgroundColor;
		this.highlightColor = highlightColor;
	}

	public int getColor(int tintIndex) { return tintIndex == 0 ? backgroundColor : highlightColor; }
	protected EntityType<?> getDefaultType() { return defaultType; }
	public EntityType<?> getType(@Nullable CompoundTag tag) { return getDefaultType(); }
}
