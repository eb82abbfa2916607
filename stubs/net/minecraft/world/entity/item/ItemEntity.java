// Stand-in for Minecraft 1.20.4: an item lying in the level, plain, for running the mod without the game.
package net.minecraft.world.entity.item;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private static final int INFINITE_PICKUP_DELAY = 32767;
	private ItemStack item = ItemStack.EMPTY;
	private int pickupDelay;
	@Nullable
	private UUID thrower;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		setItem(stack);
		setYRot(random.nextFloat() * 360.0F);
		setDeltaMovement(random.nextDouble() * 0.2 - 0.1, 0.2, random.nextDouble() * 0.2 - 0.1);
	}

	@Override
	public void tick() {
		super.tick();
		// The game also moves, merges and ages the item here, removing it when its lifespan ends;
		// this stub only counts down the pickup delay.
		if (pickupDelay > 0 && pickupDelay != INFINITE_PICKUP_DELAY)
			pickupDelay--;
	}

	public ItemStack getItem() {
		return item;
	}

	public void setItem(ItemStack item) {
		this.item = item;
	}

	public void setPickUpDelay(int ticks) {
		pickupDelay = ticks;
	}

	public void setDefaultPickUpDelay() {
		pickupDelay = 10;
	}

	public boolean hasPickUpDelay() {
		return pickupDelay > 0;
	}

	public void setThrower(Entity thrower) {
		this.thrower = thrower.getUUID();
	}

	@Nullable
	public Entity getOwner() {
		return thrower != null && level() instanceof ServerLevel serverLevel ? serverLevel.getEntity(thrower) : null;
	}
}
