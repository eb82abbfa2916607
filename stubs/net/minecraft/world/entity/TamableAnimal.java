// Stand-in for Minecraft 1.20.4: a tamable animal, plain, for running the mod without the game.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
	@Nullable
	private UUID ownerUUID;
	private boolean tame;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public boolean isTame() {
		return tame;
	}

	public void setTame(boolean tame) {
		this.tame = tame;
	}

	public void tame(Player player) {
		// Unlike the game, this fires no tame-animal advancement trigger for the player.
		setTame(true);
		setOwnerUUID(player.getUUID());
	}

	public void setOwnerUUID(@Nullable UUID ownerUUID) {
		this.ownerUUID = ownerUUID;
	}

	@Nullable
	public LivingEntity getOwner() {
		return ownerUUID == null ? null : level().getPlayerByUUID(ownerUUID);
	}

	public boolean isOwnedBy(LivingEntity entity) {
		return entity == getOwner();
	}

	@Override
	public boolean canAttack(LivingEntity target) {
		return !isOwnedBy(target) && super.canAttack(target);
	}

	public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
		return true;
	}
}
